/*
 * Copies the adapter's reported horizontal position onto the order list's title and bottom scroll
 * views, so both stay aligned with the scrolled rows.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderListAdapter;

class OrderListHorScrollListener implements SaleOrderListAdapter.OnSelectionChangeListener {
    final OrderListFragment fragment;

    OrderListHorScrollListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(int position) {
        // position is used directly as the x offset, and y stays 0.
        fragment.horItemScrollviewTitle.scrollTo(position, 0);
        fragment.horItemScrollviewBottom.scrollTo(position, 0);
    }
}
