/*
 * Handles a product picked from the search results. With keepFlag set it loads the product's stock
 * attributes into the dialog tables. Otherwise it either adds the product directly or opens a
 * stock detail dialog. In both cases it closes whichever search popups are open.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;

class NewInventorySearchSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final NewInventoryFragment fragment;

    NewInventorySearchSelectListener(final NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProdSelected(ProductInfoListBean productInfoListBean) {
        fragment.resetSearchState();
        if (fragment.keepFlag) {
            fragment.hideKeyboard(fragment.stockDialog.getDialog());
            fragment.etSearch.setText(productInfoListBean.getProductCode() + "," + productInfoListBean.getProductName());
            fragment.selectedProduct = productInfoListBean;
            fragment.stockAttrs = fragment.buildStockAttrs(productInfoListBean);
            fragment.tvTotal.setText("共计：0");
            // When the built list is null or empty, the adapters keep their previous rows.
            if (fragment.stockAttrs != null
                    && fragment.stockAttrs.size() > 0) {
                fragment.parentSkuAdapter.updateData(fragment.stockAttrs, fragment.showStockColumn);
                fragment.parentTitleAdapter.setDatas(fragment.stockAttrs);
            }
        } else {
            fragment.etProd.setText("");
            // Example: one pending attribute and exactly one target SKU skips the dialog and adds
            // that SKU with stock 1. Two target SKUs, or a null list, opens the dialog. The null
            // test comes before size(), so a null list never reaches that call.
            if (productInfoListBean.getToPendSkuAttrs().size() > 1
                    || productInfoListBean.getTargetSkuList() == null
                    || productInfoListBean.getTargetSkuList().size() != 1) {
                fragment.selectedProduct = productInfoListBean;
                fragment.showStockDetailDialog(productInfoListBean);
            } else {
                productInfoListBean.getTargetSkuList().get(0).setStock("1");
                fragment.mergeTargetSku(productInfoListBean);
                fragment.refreshList();
            }
        }

        // Either popup may be null, so each is checked separately.
        if (fragment.searchPopup != null) {
            fragment.searchPopup.dismiss();
        }
        if (fragment.searchSmallPopup != null) {
            fragment.searchSmallPopup.dismiss();
        }
    }
}
