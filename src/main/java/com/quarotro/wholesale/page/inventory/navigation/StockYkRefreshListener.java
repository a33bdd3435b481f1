/*
 * A pull-to-refresh only calls the fragment's refreshDetails. This listener does not change
 * detailPage itself.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class StockYkRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final StockYkTableViewSetup h;
   StockYkRefreshListener(StockYkTableViewSetup h) { this.h = h; }
   @Override public void onRefresh() { h.fragment.refreshDetails(); } }
