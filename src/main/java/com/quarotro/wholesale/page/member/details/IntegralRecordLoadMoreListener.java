/*
 * When the list reaches its end, increments IntegralRecordFragment's page and requests that page.
 */
package com.quarotro.wholesale.page.member.details;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class IntegralRecordLoadMoreListener implements LoadMoreListener {
  final IntegralRecordFragment fragment;

  IntegralRecordLoadMoreListener(IntegralRecordFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    // Incremented before loadData, since loadData reads page.
    ++fragment.page;
    fragment.loadData();
  }
}
