/*
 * Loads the next page: pageNum is raised before searchFlows runs, so the search sees the new page
 * number.
 */
package com.quarotro.wholesale.page.inventory;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class StockFlowLoadMoreListener implements LoadMoreListener{
    final StockFlowActivity activity;

    StockFlowLoadMoreListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.pageNum++;
        activity.searchFlows();
    }
}
