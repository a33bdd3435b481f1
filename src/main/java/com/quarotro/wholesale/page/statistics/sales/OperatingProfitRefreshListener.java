/*
 * Handles a swipe-to-refresh on the operating-profit list. It resets page to 1 and requests the
 * list again, and later load-more calls count up from there.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class OperatingProfitRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OperatingProfitFragment fragment;

    OperatingProfitRefreshListener(OperatingProfitFragment operatingProfitFragment) {
        this.fragment = operatingProfitFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.page = 1;
        this.fragment.requestProfitList();
    }
}
