/*
 * Turns a drag on the progress view into a horizontal scroll of every tracked order list row. The
 * drag fraction is scaled by the title scroll view's scroll range.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderListAdapter;
import com.quarotro.wholesale.widget.DragProgressView;

import java.util.List;

class OrderListDragProgressListener implements DragProgressView.OnSlideListener {
    final OrderListFragment fragment;

    OrderListDragProgressListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSlide(float per) {
        // Worked example: per 0.5 with a scroll range of 800 gives scrollX 400.0. The int cast
        // below truncates any fraction.
        float scrollX = per * fragment.horItemScrollviewTitle.getScrollRange();
        List<SaleOrderListAdapter.ItemHolder> itemHolders = fragment.orderAdapter.getHolders();
        // getHolders may return null, and then no row moves.
        if (itemHolders != null) {
            int size = itemHolders.size();
            for (int i = 0; i < size; i++) {
                itemHolders.get(i).horItemScrollview.scrollTo((int) scrollX, 0);
            }
        }
    }
}
