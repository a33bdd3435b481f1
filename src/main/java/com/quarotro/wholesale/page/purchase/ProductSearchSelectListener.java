/*
 * Applies a product picked from the search popup: it hides the keyboard, stores the product id as
 * the filter and shows the product name in the field, then closes the popup.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

/** 商品搜索弹窗 选择回调 */
class ProductSearchSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final PurchaseDetialListFragment fragment;

    ProductSearchSelectListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProdSelected(ProductInfoListBean bean) {
        fragment.hideSoftInput();
        fragment.factoryFilter = bean.getProductId();
        fragment.etProduct.setText(bean.getProductName());
        // 清除搜索定时器并收起弹窗
        fragment.handler.removeMessages(3);
        if (fragment.productPopup != null) {
            fragment.productPopup.dismiss();
        }
    }
}
