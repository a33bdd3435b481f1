/*
 * On a swipe-to-refresh, resets pageNum to 1 before calling searchFlows, so the search starts
 * again from the first page.
 */
package com.quarotro.wholesale.page.inventory;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StockFlowRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StockFlowActivity activity;

    StockFlowRefreshListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.searchFlows();
    }
}
