/*
 * Swipe-to-refresh handler that sets StockWarningActivity's pageNum back to 1 before calling
 * loadData, so the refresh starts from the first page.
 */
package com.quarotro.wholesale.page.inventory;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StockWarningRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final StockWarningActivity activity;

  StockWarningRefreshListener(StockWarningActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.pageNum = 1;
    activity.loadData();
  }
}
