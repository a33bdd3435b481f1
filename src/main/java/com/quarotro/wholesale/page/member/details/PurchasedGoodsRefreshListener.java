/*
 * On a swipe-to-refresh, sets PurchasedGoodsFragment's page to 1 and requests again, so the result
 * handler replaces the old rows.
 */
package com.quarotro.wholesale.page.member.details;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PurchasedGoodsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final PurchasedGoodsFragment fragment;

  PurchasedGoodsRefreshListener(PurchasedGoodsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.page = 1;
    fragment.loadData();
  }
}
