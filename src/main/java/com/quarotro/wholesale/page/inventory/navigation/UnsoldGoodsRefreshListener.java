/*
 * Handles a swipe to refresh by resetting the fragment's pageNo to the first page and calling
 * requestList again.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class UnsoldGoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsRefreshListener(UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo to 1 before requestList restarts paging, so later load-more calls count
        // up again from 2.
        this.fragment.pageNo = 1;
        this.fragment.requestList();
    }
}
