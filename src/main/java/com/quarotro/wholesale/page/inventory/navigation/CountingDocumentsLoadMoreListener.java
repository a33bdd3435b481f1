/*
 * Adds one to the fragment's pageIndex before calling search, so the query that follows asks for
 * the next page number.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class CountingDocumentsLoadMoreListener implements LoadMoreListener {
   final CountingDocumentsFragment f;
   CountingDocumentsLoadMoreListener(CountingDocumentsFragment f) { this.f = f; }
   @Override public void onLoadMore() { f.pageIndex++; f.search(); } }
