/*
 * Sets pageIndex back to 1 before searching, so a pull-to-refresh always restarts from the first
 * page, however many pages were loaded.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CountingDocumentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final CountingDocumentsFragment f;
   CountingDocumentsRefreshListener(CountingDocumentsFragment f) { this.f = f; }
   @Override public void onRefresh() { f.pageIndex = 1; f.search(); } }
