/*
 * On a swipe-to-refresh, resets HistoricalOrdersFragment's pageNo to 1 and requests again, so
 * loading restarts from the first page.
 */
package com.quarotro.wholesale.page.member.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HistoricalOrdersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final HistoricalOrdersFragment fragment;

  HistoricalOrdersRefreshListener(HistoricalOrdersFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.pageNo = 1;
    fragment.loadData();
  }
}
