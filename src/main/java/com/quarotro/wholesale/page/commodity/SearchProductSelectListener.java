/*
 * Handles a pick from the product search popup of PrintLabelFragment. It writes the product code
 * into etProductCode and uses it as prodCodeKeyword, then restarts the list for the current
 * searchMode from page 1 and reloads it. Finally it closes the popup and hides the keyboard.
 */
package com.quarotro.wholesale.page.commodity;

import com.quarotro.wholesale.adapter.SearchProductListAdapter;
import com.quarotro.wholesale.bean.ProductItemBean;

class SearchProductSelectListener implements SearchProductListAdapter.OnProductClickListener {
    final PrintLabelFragment fragment;

    SearchProductSelectListener(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void onProductSelected(ProductItemBean item) {
        this.fragment.etProductCode.setText(item.getProductCode());
        if (this.fragment.searchMode == 0) {
            this.fragment.prodCodeKeyword = item.getProductCode();
            this.fragment.prodReset = true;
            this.fragment.prodPage = 1;
            this.fragment.reloadProductCodes();
        } else {
            // In SKU mode the same prodCodeKeyword field carries the keyword; only the paging
            // fields and the reload call differ.
            this.fragment.prodCodeKeyword = item.getProductCode();
            this.fragment.skuReset = true;
            this.fragment.skuPage = 1;
            this.fragment.reloadSkuCodes();
        }
        // No null check here, so searchPopup must exist whenever this callback runs.
        this.fragment.searchPopup.dismiss();
        this.fragment.hideSoftInput();
    }
}
