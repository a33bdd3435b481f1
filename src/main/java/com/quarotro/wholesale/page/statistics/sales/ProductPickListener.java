/*
 * Handles a product picked from ProdSaleDetialListFragment's search list: it hides the keyboard,
 * stores the product id in the fragment's shopId field, requests that product's specs, puts the
 * product name into the search field, removes pending what-3 handler messages and dismisses the
 * popup.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class ProductPickListener implements SearchProdListAdapter.OnProdClickListener {
    final ProdSaleDetialListFragment fragment;

    ProductPickListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProdSelected(ProductInfoListBean item) {
        fragment.hideKeyboard();
        fragment.shopId = item.getProductId();
        // TextUtils.isEmpty treats both null and "" as empty, so no spec request is sent then, but
        // the name is still shown and the popup closed.
        if (!TextUtils.isEmpty(fragment.shopId)) {
            fragment.presenter.getProductSpecs(fragment.context, fragment.shopId);
    }
        fragment.etProduct.setText(item.getProductName());
        fragment.handler.removeMessages(3);
        PopupWindow window = fragment.productPopup;
        if (window != null) {
            window.dismiss();
        }
    }
}
