/*
 * On swipe-to-refresh, resets the fragment's page number to 1 before requesting the SKU list, so
 * paging restarts from the first page.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class UnsoldGoodsSkuRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuRefreshListener(UnsoldGoodsSKUFragment fm) {
        this.fragment = fm;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.fragment.pageNum = 1;
        this.fragment.requestSkuList();
    }
}
