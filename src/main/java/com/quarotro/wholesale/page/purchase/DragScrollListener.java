/*
 * Converts the drag bar's slide fraction into a horizontal pixel offset and scrolls every bound
 * row's scroll view to that offset.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.PurchaseOrderDetialListAdapter;
import com.quarotro.wholesale.widget.DragProgressView;

import java.util.List;

/** 拖动进度条 回调 */
class DragScrollListener implements DragProgressView.OnSlideListener {
    final PurchaseDetialListFragment fragment;

    DragScrollListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(float slideOffset) {
        // The fraction scales the header's scroll range. For example, a range of 600 and an offset
        // of 0.5 give 300 px, and the int cast truncates any fractional pixel.
        int offsetX = (int) (fragment.horItemScrollviewTitle.getScrollRange() * slideOffset);
        List<PurchaseOrderDetialListAdapter.ItemHolder> holders = fragment.recordAdapter.getHolders();
        // When getHolders returns null, nothing scrolls.
        if (holders != null) {
            int count = holders.size();
            for (int i = 0; i < count; i++) {
                holders.get(i).horItemScrollview.scrollTo(offsetX, 0);
            }
        }
    }
}
