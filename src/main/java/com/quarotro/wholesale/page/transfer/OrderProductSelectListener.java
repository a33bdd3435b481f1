/*
 * Applies a product picked from the search list as the order filter. The keyboard is hidden, the
 * product code (not the name) becomes the fragment's productName, the list reloads and the field
 * shows the product name.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class OrderProductSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final TransferToOrderFragment fragment;

    OrderProductSelectListener(TransferToOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.adapter.SearchProdListAdapter.OnProdClickListener
    public void onProdSelected(ProductInfoListBean productInfoListBean) {
        this.fragment.hideSoftInput();
        this.fragment.productName = productInfoListBean.getProductCode();
        this.fragment.onRefresh();
        this.fragment.etProduct.setText(productInfoListBean.getProductName());
        // Runs after setText, so any message 2 already queued on the fragment's handler at this
        // point is removed before it is delivered.
        this.fragment.handler.removeMessages(2);
        PopupWindow popupWindow = this.fragment.filterPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
