/*
 * Handles a product picked from the search results. In key-input mode it loads the product's stock
 * attributes into the dialog tables. Otherwise it either adds the product directly or opens a
 * stock dialog. In both cases it closes whichever search popups are open.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class InventoryEditSearchSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final InventoryEditFragment fragment;

    InventoryEditSearchSelectListener(final InventoryEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProdSelected(ProductInfoListBean productInfoListBean) {
        fragment.resetSearchState();
        if (fragment.keyInputActive) {
            fragment.hideKeyboard(fragment.selectDialog.getDialog());
            fragment.etSearchInput.setText(productInfoListBean.getProductCode() + "," + productInfoListBean.getProductName());
            fragment.currentProduct = productInfoListBean;
            fragment.stockAttrs = fragment.buildStockAttrs(productInfoListBean);
            fragment.tvTitle.setText("共计：0");
            // When the built list is null or empty, the adapters keep their previous rows.
            if (fragment.stockAttrs != null
                    && fragment.stockAttrs.size() > 0) {
                fragment.skuParentAdapter.updateData(fragment.stockAttrs, fragment.showEmptyStock);
                fragment.skuTitleAdapter.setDatas(fragment.stockAttrs);
            }
        } else {
            fragment.etProd.setText("");
            // Example: one pending attribute and exactly one target SKU skips the dialog and adds
            // that SKU with stock 1. Two target SKUs, or a null list, opens the dialog. The null
            // test comes before size(), so a null list never reaches that call.
            if (productInfoListBean.getToPendSkuAttrs().size() > 1
                    || productInfoListBean.getTargetSkuList() == null
                    || productInfoListBean.getTargetSkuList().size() != 1) {
                fragment.currentProduct = productInfoListBean;
                fragment.showStockDialog(productInfoListBean);
            } else {
                productInfoListBean.getTargetSkuList().get(0).setStock("1");
                fragment.mergeTargetSku(productInfoListBean);
                fragment.refreshProductList();
            }
        }

        // Either popup may be null, so each is checked separately.
        if (fragment.searchPopupTop != null) {
            fragment.searchPopupTop.dismiss();
        }
        if (fragment.topPopup != null) {
            fragment.topPopup.dismiss();
        }
    }
}
