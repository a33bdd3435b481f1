/*
 * Fetches the next page of product search results when the list asks for more.
 */
package com.quarotro.wholesale.page.commodity;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class ProductOverviewLoadMoreListener implements LoadMoreListener {
    final ProductOverviewFragment fragment;

    ProductOverviewLoadMoreListener(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void onLoadMore() {
        // The page number is bumped before the search, e.g. from 1 to 2, so the search runs with
        // page 2.
        this.fragment.pageNo++;
        this.fragment.searchProducts();
    }
}
