/*
 * On a swipe-to-refresh, resets BalanceDetailsFragment's pageNo to 1 and requests again, so
 * loading starts over from the first page.
 */
package com.quarotro.wholesale.page.member.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class BalanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final BalanceDetailsFragment fragment;

  BalanceRefreshListener(BalanceDetailsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.pageNo = 1;
    fragment.loadData();
  }
}
