/*
 * Applies a product picked from the search popup to ProdSaleListFragment. Its id becomes
 * productId, its name fills the product box, any pending search is cancelled, and the popup
 * closes.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class ProductSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final ProdSaleListFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param frag ProdSaleListFragment
     */
    ProductSelectListener(ProdSaleListFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onProdSelected(ProductInfoListBean products) {
        fragment.hideKeyboard();
        // etProduct shows the product name; the filter keeps its id.
        fragment.productId = products.getProductId();
        fragment.etProduct.setText(products.getProductName());
        // Removing pending message 3 stops ProductSearchMessageHandler from running a product
        // search and reopening the popup after the pick.
        fragment.handler.removeMessages(3);
        if (fragment.productPopup != null) {
            fragment.productPopup.dismiss();
        }
    }
}
