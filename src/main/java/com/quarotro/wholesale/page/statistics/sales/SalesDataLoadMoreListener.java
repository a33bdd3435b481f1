/*
 * On a load-more event, moves the sales-data statistics to the next page and loads it. For
 * example, currentPage 1 becomes 2 and page 2 is requested.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class SalesDataLoadMoreListener implements LoadMoreListener {
    final SalesDataStatisticsFragment fragment;

    SalesDataLoadMoreListener(SalesDataStatisticsFragment salesDataStatisticsFragment) {
        this.fragment = salesDataStatisticsFragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.currentPage += 1;
        this.fragment.loadStatistics();
    }
}
