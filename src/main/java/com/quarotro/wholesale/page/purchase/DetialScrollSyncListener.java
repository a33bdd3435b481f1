/*
 * Mirrors one horizontal scroll view onto the detail list fragment. Each scroll event sets the
 * fragment's drag indicator to x divided by the scroll range. It then moves every row holder of
 * the record adapter to the same x offset.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class DetialScrollSyncListener implements CustomHorizontalScrollView.OnScrollChangedListener {
    final PurchaseDetialListFragment fragment;

    DetialScrollSyncListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int oldx, int y, int oldy) {
        // For example, x 300 of a range of 1200 gives 0.25. A zero range yields NaN or Infinity
        // from the float division instead of an exception.
        float slidePencet = x * 1f / scrollView.getScrollRange();
        fragment.dragProgressView.setSlidePercentage(slidePencet);

        List<PurchaseOrderDetialListAdapter.ItemHolder> items = fragment.recordAdapter.getHolders();
        // A null holder list skips the row scrolling.
        if (items != null) {
            for (int i = 0, size = items.size(); i < size; i++) {
                PurchaseOrderDetialListAdapter.ItemHolder tmp = items.get(i);
                tmp.horItemScrollview.scrollTo(x, 0);
            }
        }
    }
}
