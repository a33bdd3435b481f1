/*
 * Restarts the product search from the first page on a swipe-to-refresh gesture.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ProductOverviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ProductOverviewFragment fragment;

    ProductOverviewRefreshListener(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo to 1 before searching discards the page count built up by earlier
        // load-more calls.
        this.fragment.pageNo = 1;
        this.fragment.searchProducts();
    }
}
