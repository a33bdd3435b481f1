/*
 * Requests the next page of stores whenever the list asks for more rows.
 */
package com.quarotro.wholesale.page.settings.shop;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class ShopListLoadMoreListener implements LoadMoreListener {
    final ShopListFragment fragment;

    ShopListLoadMoreListener(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request, and showShopList uses the new value to detect the
        // last page.
        fragment.pageNo = fragment.pageNo + 1;
        fragment.requestShopList();
    }
}
