/*
 * Pull-to-refresh on the recharge statistics list resets the page number to 1 and reloads records,
 * so the request starts again from the first page.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RechargeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RechargeStatisticsFragment fragment;

    RechargeRefreshListener(RechargeStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.pageNo = 1;
        this.fragment.loadRecords();
    }
}
