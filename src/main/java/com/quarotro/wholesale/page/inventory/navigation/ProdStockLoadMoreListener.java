/*
 * Fetches the next page: pageNum is raised before searchStock runs, so that call asks for the page
 * after the last one loaded.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class ProdStockLoadMoreListener implements LoadMoreListener {
    final ProdStockFragment fragment;

    ProdStockLoadMoreListener(final ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.pageNum++;
        fragment.searchStock();
    }
}
