/*
 * When the list asks for more rows, advances pageNum by one and loads that page; onPresenterResult
 * appends it and ends paging on a short page.
 */
package com.quarotro.wholesale.page.supply;

import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

class SupplierLoadMoreListener implements LoadMoreListener {

    private final SupplierFragment fragment;

    SupplierLoadMoreListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.pageNum += 1;
        fragment.loadSuppliers();
    }
}
