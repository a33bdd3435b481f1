/*
 * Restarts the store list at page one on pull-to-refresh.
 */
package com.quarotro.wholesale.page.settings.shop;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ShopListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ShopListFragment fragment;

    ShopListRefreshListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // reloadPending is not set here; showShopList clears the rows because the spinner is still
        // refreshing when the result arrives.
        fragment.pageNo = 1;
        fragment.requestShopList();
    }
}
