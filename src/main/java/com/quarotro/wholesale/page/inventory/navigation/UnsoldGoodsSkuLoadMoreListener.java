/*
 * On load-more, increments the fragment's page number before requesting the SKU list, so the
 * request asks for the next page: page 1 becomes 2.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class UnsoldGoodsSkuLoadMoreListener implements LoadMoreListener {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuLoadMoreListener(UnsoldGoodsSKUFragment fm) {
        this.fragment = fm;
    }

    @Override // com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener
    public void onLoadMore() {
        this.fragment.pageNum++;
        this.fragment.requestSkuList();
    }
}
