/*
 * On a swipe-to-refresh gesture, rewinds paging to page one and reloads; onPresenterResult clears
 * the old rows because the spinner is still showing.
 */
package com.quarotro.wholesale.page.supply;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final SupplierFragment fragment;

    RefreshListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageNum = 1;
        fragment.loadSuppliers();
    }
}
