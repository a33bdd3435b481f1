/*
 * Applies a product picked from the search popup. It copies the product's code, name and id into
 * the fragment's filter fields, shows them in the input box, reloads the first page and closes the
 * popup.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ProdStockProductPickListener implements BaseItemAdapter.ItemClickListener {
    final ProdStockFragment fragment;
    ProdStockProductPickListener(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ProductInfoListBean productItem = fragment.productList.get(position);
        fragment.barcodeText = productItem.getProductCode();
        fragment.productKeyword = productItem.getProductName();
        fragment.productCode = productItem.getProductId() + "";
        // Example: product code A01 with name Shirt shows as "A01,Shirt"; the numeric id is turned
        // into a string.
        fragment.etProduct.setText(fragment.barcodeText + "," + fragment.productKeyword);
        // Any pending handler message with what 1 is dropped before the immediate reload.
        fragment.handler.removeMessages(1);
        fragment. reloadFirstPage();
        fragment.productPopup.dismiss();
        fragment.hideKeyboard();
    }
}
