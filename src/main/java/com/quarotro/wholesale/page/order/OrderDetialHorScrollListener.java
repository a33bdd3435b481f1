/*
 * Mirrors a row's sideways scroll onto the fragment's title and bottom horizontal scroll views, so
 * the header and footer stay aligned with the rows.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SaleOrderDetialListAdapter;

class OrderDetialHorScrollListener implements SaleOrderDetialListAdapter.OnScrollPositionListener {
    final OrderDetialListFragment fragment;

    OrderDetialHorScrollListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollPosition(int startPos) {
        // startPos is the x offset from the adapter, and y stays 0, so only the horizontal
        // position is copied.
        fragment.horItemScrollviewTitle.scrollTo(startPos, 0);
        fragment.horItemScrollviewBottom.scrollTo(startPos, 0);
    }
}
