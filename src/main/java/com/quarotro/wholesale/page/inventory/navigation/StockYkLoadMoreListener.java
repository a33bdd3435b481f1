/*
 * Adds one to detailPage before calling loadDetails, so each load-more request uses the next page
 * number.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class StockYkLoadMoreListener implements LoadMoreListener {
   final StockYkTableFragment f;
   StockYkLoadMoreListener(StockYkTableFragment f) { this.f = f; }
   @Override public void onLoadMore() { f.detailPage++; f.loadDetails(); } }
