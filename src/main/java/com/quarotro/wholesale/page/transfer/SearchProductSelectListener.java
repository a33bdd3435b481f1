package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

/**
 * Filters orders by the product picked from the search suggestions.
 */
class SearchProductSelectListener implements SearchProdListAdapter.OnProdClickListener{
    final TransferGetOrderFragment fragment;

    SearchProductSelectListener(TransferGetOrderFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onProdSelected(ProductInfoListBean bean) {
        fragment.hideSoftInput();
        // The filter uses the product code, while the field shows the name.
        fragment.productKeyword = bean.getProductCode();
        fragment.onRefresh();
        fragment.etProduct.setText(bean.getProductName());
        // This runs after setText, so a pending message 2 is dropped before the Handler delivers
        // it.
        fragment.handler.removeMessages(2);
        if (fragment.searchPopup != null) {
            fragment.searchPopup.dismiss();
        }
    }
}
