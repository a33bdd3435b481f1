package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * Scrolling the totals row sideways moves the drag bar, the title row and every list row with it.
 */
class DetialBottomScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {
    final PurchaseDetialListFragment fragment;

    DetialBottomScrollListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int oldx, int y, int oldy) {
        // x as a fraction of the scroll range, as in the title and body listeners.
        float slidePencet = x * 1f / scrollView.getScrollRange();
        fragment.dragProgressView.setSlidePercentage(slidePencet);
        fragment.horItemScrollviewTitle.scrollTo(x, 0);

        List<PurchaseOrderDetialListAdapter.ItemHolder> items = fragment.recordAdapter.getHolders();
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                items.get(i).horItemScrollview.scrollTo(x, 0);
            }
        }
    }
}
