/*
 * Applies a tapped product suggestion as the active product filter and then reruns the product
 * list.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.bean.ProductSearchBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ProductSearchItemClickListener implements BaseItemAdapter.ItemClickListener {
    final ProductOverviewFragment fragment;

    ProductSearchItemClickListener(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void onItemClick(View view, int pos) {
        ProductSearchBean productSearchBean = this.fragment.productSearchList.get(pos);
        // categoryId takes the product code, and keyword takes the id as a string, e.g. id 42
        // becomes "42".
        this.fragment.categoryId = productSearchBean.getProductCode();
        this.fragment.keyword = productSearchBean.getProductId() + "";
        this.fragment.etProduct.setText(productSearchBean.getProductCode());
        // Any message 1 still queued is dropped, so the delayed handler branch does not act on the
        // typed text after this choice.
        this.fragment.uiHandler.removeMessages(1);
        this.fragment.refreshProducts();
        this.fragment.productPopup.dismiss();
        this.fragment.hideKeyboard();
    }
}
