/*
 * Pull-to-refresh handler that resets pageNum to 1 before calling searchStock, so results restart
 * from the first page.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ProdStockRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProdStockFragment fragment;

    ProdStockRefreshListener(final ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        fragment.searchStock();
    }
}
