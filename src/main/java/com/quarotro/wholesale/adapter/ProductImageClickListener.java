/*
 * Forwards a tap on a product image row to ProductImageSaleListAdapter's listener with the bound
 * ProductInfoListBean; the tap is ignored while no listener is set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;

class ProductImageClickListener implements View.OnClickListener {
    final ProductImageSaleListAdapter adapter;
    final ProductInfoListBean record;

    ProductImageClickListener(ProductImageSaleListAdapter adapter, ProductInfoListBean record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(record);
        }
    }
}
