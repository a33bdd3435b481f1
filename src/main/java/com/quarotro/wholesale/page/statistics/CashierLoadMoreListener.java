/*
 * Load-more callback that moves CashierHandoverFragment's page counter forward by one before
 * requesting records, so the fetch asks for the next page.
 */
package com.quarotro.wholesale.page.statistics;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class CashierLoadMoreListener implements LoadMoreListener {
  final CashierHandoverFragment fragment;

  CashierLoadMoreListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    ++fragment.page;
    fragment.requestRecords();
  }
}
