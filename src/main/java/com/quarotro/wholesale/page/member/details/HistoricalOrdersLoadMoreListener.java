/*
 * When the list reaches its end, advances HistoricalOrdersFragment's pageNo by one and requests
 * that page.
 */
package com.quarotro.wholesale.page.member.details;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class HistoricalOrdersLoadMoreListener implements LoadMoreListener {
  final HistoricalOrdersFragment fragment;

  HistoricalOrdersLoadMoreListener(HistoricalOrdersFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    // Incremented before loadData, because loadData reads pageNo.
    ++fragment.pageNo;
    fragment.loadData();
  }
}
