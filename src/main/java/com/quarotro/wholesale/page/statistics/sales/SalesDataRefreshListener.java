/*
 * Handles a swipe-to-refresh on the sales-data statistics by setting currentPage back to 1 and
 * loading again, so later load-more calls continue from page 2.
 */
package com.quarotro.wholesale.page.statistics.sales;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SalesDataRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SalesDataStatisticsFragment fragment;

    SalesDataRefreshListener(SalesDataStatisticsFragment salesDataStatisticsFragment) {
        this.fragment = salesDataStatisticsFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.currentPage = 1;
        this.fragment.loadStatistics();
    }
}
