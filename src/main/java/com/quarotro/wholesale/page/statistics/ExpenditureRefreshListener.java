/*
 * Pull-to-refresh restarts the expenditure list: page is reset to 1 before search() runs, so the
 * query starts again from the first page.
 */
package com.quarotro.wholesale.page.statistics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ExpenditureRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ExpenditureSummaryFragment fragment;

  ExpenditureRefreshListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.page = 1;
        fragment.search();
  }
}
