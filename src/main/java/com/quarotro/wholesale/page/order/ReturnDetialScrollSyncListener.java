/*
 * Keeps the return-detail rows scrolled in step with a horizontal scroll view. On each scroll
 * change it updates the drag progress bar, then scrolls every row holder of the adapter to the
 * same x offset.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderReturnDetialListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class ReturnDetialScrollSyncListener implements CustomHorizontalScrollView.OnScrollChangedListener {
    final ReturnOrderDetialListFragment fragment;

    ReturnDetialScrollSyncListener(ReturnOrderDetialListFragment returnOrderDetialListFragment) {
        this.fragment = returnOrderDetialListFragment;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView customHorizontalScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Multiplying by 1.0f forces float division: scrollX 150 over a range of 600 gives 0.25. A
        // zero range yields NaN or infinity instead of throwing.
        float slidePercentage = scrollX * 1.0f / customHorizontalScrollView.getScrollRange();
        this.fragment.dragProgressView.setSlidePercentage(slidePercentage);
        List<SaleOrderReturnDetialListAdapter.ItemHolder> holders = this.fragment.returnOrderAdapter.getHolders();
        // With no holder list, only the progress bar is updated.
        if (holders != null) {
            int size = holders.size();
            for (int index = 0; index < size; index++) {
                // Y is fixed at 0, so rows follow the header only horizontally.
                holders.get(index).horItemScrollview.scrollTo(scrollX, 0);
            }
        }
    }
}
