/*
 * Keeps every sales order row's horizontal scroll aligned. When one row scrolls to x, each other
 * holder in adapter.holders is scrolled to x, and selectionChangeListener, if set, gets x.
 * selectedPosition stores x so rows laid out later start there.
 */
package com.quarotro.wholesale.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

/**
 * 销售单 横向滚动监听
 */
class SaleOrderHorScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {

    final SaleOrderListAdapter adapter;

    final SaleOrderListAdapter.ItemHolder holder;

    SaleOrderHorScrollListener(SaleOrderListAdapter adapter, SaleOrderListAdapter.ItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView horizontalScrollView, int x, int y, int oldX, int oldY) {
        for (int j = 0; j < adapter.holders.size(); j++) {
            SaleOrderListAdapter.ItemHolder ho = adapter.holders.get(j);
            // The source row is skipped because it already sits at x.
            if (ho != holder) {
                ho.horItemScrollview.scrollTo(x, 0);
            }
        }
        if (adapter.selectionChangeListener != null) {
            adapter.selectionChangeListener.onSelectionChanged(x);
        }
        adapter.selectedPosition = x;
    }
}
