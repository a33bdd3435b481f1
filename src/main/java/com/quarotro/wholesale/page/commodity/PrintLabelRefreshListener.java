/*
 * On a pull-to-refresh, reloads the SKU code list from its first page, but only when the
 * fragment's searchMode is 1. skuReset and skuPage are set before reloadSkuCodes so the reload
 * starts from page 1.
 */
package com.quarotro.wholesale.page.commodity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PrintLabelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final PrintLabelFragment fragment;

    PrintLabelRefreshListener(PrintLabelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.searchMode == 1) {
            fragment.skuReset = true;
            fragment.skuPage = 1;
            fragment.reloadSkuCodes();
        }
    }
}
