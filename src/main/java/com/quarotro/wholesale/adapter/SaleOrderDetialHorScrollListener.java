/*
 * Keeps the horizontal scroll of every sales order detail row in step. When one row scrolls, each
 * other tracked holder is moved to the same x, the optional scrollListener receives the offset,
 * and currentPosition keeps it for rows laid out later.
 */
package com.quarotro.wholesale.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

/**
 * 销售单处理横向监听
 */
class SaleOrderDetialHorScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {

    final SaleOrderDetialListAdapter adapter;

    final SaleOrderDetialListAdapter.ItemHolder holder;

    SaleOrderDetialHorScrollListener(SaleOrderDetialListAdapter adapter, SaleOrderDetialListAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView horizontalScrollView, int x, int y, int oldX, int oldY) {
        for (int j = 0; j < adapter.itemHolders.size(); j++) {
            SaleOrderDetialListAdapter.ItemHolder ho = adapter.itemHolders.get(j);
            // The row that scrolled is skipped, since it is already at x.
            if (ho != holder) {
                ho.horItemScrollview.scrollTo(x, 0);
            }
        }
        if (adapter.scrollListener != null) {
            adapter.scrollListener.onScrollPosition(x);
        }
        adapter.currentPosition = x;
    }
}
