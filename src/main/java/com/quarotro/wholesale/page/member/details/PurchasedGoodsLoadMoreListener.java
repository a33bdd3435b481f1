/*
 * When the list reaches its end, increments PurchasedGoodsFragment's page and requests that page.
 */
package com.quarotro.wholesale.page.member.details;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class PurchasedGoodsLoadMoreListener implements LoadMoreListener {
  final PurchasedGoodsFragment fragment;

  PurchasedGoodsLoadMoreListener(PurchasedGoodsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore() {
    // Incremented before loadData, because loadData reads page.
    ++fragment.page;
    fragment.loadData();
  }
}
