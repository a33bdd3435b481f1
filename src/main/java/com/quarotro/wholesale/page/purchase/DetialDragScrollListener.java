/*
 * Keeps a drag indicator and the rows of a detail list scrolled together with one horizontal
 * scroll view. Each scroll event turns the new x offset into a fraction of the scroll range for
 * the fragment's dragProgressView. It then scrolls each row holder the adapter currently holds to
 * the same x.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class DetialDragScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {
    final PurchaseDetialListFragment fragment;

    DetialDragScrollListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int oldx, int y, int oldy) {
        List<PurchaseOrderDetialListAdapter.ItemHolder> items;
        // Float division turns the offset into a fraction, so x 150 of a range of 600 gives 0.25.
        // A range of zero gives NaN or Infinity rather than throwing.
        float slidePencet = x * 1f / scrollView.getScrollRange();
        fragment.dragProgressView.setSlidePercentage(slidePencet);
        items = fragment.recordAdapter.getHolders();
        // When getHolders returns null, only the indicator is updated.
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                PurchaseOrderDetialListAdapter.ItemHolder tmp = items.get(i);
                tmp.horItemScrollview.scrollTo(x, 0);
            }
        }
    }
}
