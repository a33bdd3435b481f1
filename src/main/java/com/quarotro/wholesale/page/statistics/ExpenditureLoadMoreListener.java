/*
 * Loads the next page of expenditure records: page is increased before search() so the query uses
 * the new number.
 */
package com.quarotro.wholesale.page.statistics;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class ExpenditureLoadMoreListener implements LoadMoreListener {
  final ExpenditureSummaryFragment fragment;

  ExpenditureLoadMoreListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    fragment.page++;
        fragment.search();
  }
}
