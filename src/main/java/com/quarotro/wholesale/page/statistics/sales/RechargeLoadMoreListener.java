/*
 * Loads the next page of recharge records when the list reaches its end. The fragment's page
 * number is advanced before the request, so loadRecords reads the new value.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class RechargeLoadMoreListener implements LoadMoreListener {
    final RechargeStatisticsFragment fragment;

    RechargeLoadMoreListener(RechargeStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        this.fragment.pageNo++;
        this.fragment.loadRecords();
    }
}
