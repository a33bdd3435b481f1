/*
 * Pull-to-refresh callback that sets CashierHandoverFragment back to page 1 before requesting
 * records, so the fetch starts again from the first page.
 */
package com.quarotro.wholesale.page.statistics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CashierRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final CashierHandoverFragment fragment;

  CashierRefreshListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.page = 1;
    fragment.requestRecords();
  }
}
