/*
 * On a tap on a productList row, writes "code,name" into etProduct and makes that product code the
 * categoryId. It then closes stockPopup and reloads from the first page.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnsoldGoodsSkuItemClickListener implements BaseItemAdapter.ItemClickListener {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuItemClickListener(UnsoldGoodsSKUFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        ProductInfoListBean bean = fragment.productList.get(i);
        String productCode = bean.getProductCode();
        String productName = bean.getProductName();
        fragment.etProduct.setText(productCode + "," + productName);

        // Removing message 1 after setText also drops one queued while the text changed, so
        // UnsoldGoodsSkuMessageHandler does not reopen the popup.
        fragment.handler.removeMessages(1);
        fragment.categoryId = productCode;
        fragment.stockPopup.dismiss();
        fragment.resetToFirstPage();
    }
}
