/*
 * On a swipe-to-refresh, sets IntegralRecordFragment's page to 1 and requests again, so the result
 * handler clears the old rows.
 */
package com.quarotro.wholesale.page.member.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class IntegralRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final IntegralRecordFragment fragment;

  IntegralRecordRefreshListener(IntegralRecordFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.page = 1;
    fragment.loadData();
  }
}
