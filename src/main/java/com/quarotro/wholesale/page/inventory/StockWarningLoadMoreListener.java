/*
 * Loads the next page of stock warnings when the list reaches its end.
 */
package com.quarotro.wholesale.page.inventory;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class StockWarningLoadMoreListener implements LoadMoreListener {
    final StockWarningActivity activity;

    StockWarningLoadMoreListener(StockWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Incremented before loadData, so after page 1 the request asks for page 2. With neither
        // refresh nor reloading set, handleRecords appends that page.
        activity.pageNum++;
        activity.loadData();
    }
}
