/*
 * Handles a product picked in the search popup along one of two paths. In stock mode the product
 * is staged in pendingProd, its SKU attributes feed the two SKU adapters and the totals are
 * zeroed. In the other mode the product joins the list directly, or through the stock dialog when
 * it has several pending SKUs. Both paths end by closing searchPopup and topPopup if they exist.
 */
package com.quarotro.wholesale.page.transfer;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.valnono.haide.lib_common.util.StringUtil;

/**
 * Handles a product picked from search. The outcome depends on isStockMode.
 */
class ProdSearchSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final ProdTransferFragment fragment;

    ProdSearchSelectListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.adapter.SearchProdListAdapter.OnProdClickListener
    public void onProdSelected(ProductInfoListBean productInfoListBean) {
        this.fragment.hideSoftInput();
        if (this.fragment.isStockMode) {
            this.fragment.hideKeyboard(this.fragment.inputDialog.getDialog());
            // The field shows the code and name joined by a comma, for example "A001,Shirt".
            this.fragment.etSearchProd.setText(productInfoListBean.getProductCode() + "," + productInfoListBean.getProductName());
            this.fragment.pendingProd = productInfoListBean;
            // stockAttrs is rebuilt for the new product before the adapters are refreshed further
            // down, and the two totals restart at zero.
            this.fragment.stockAttrs = this.fragment.buildStockAttrs(productInfoListBean);
            this.fragment.tvStockSum.setText("共计：0");
            this.fragment.tvAmountSum.setText("金额：0");
            // An empty entry price leaves both unitPrice and the price field unchanged.
            if (!TextUtils.isEmpty(productInfoListBean.getEntryPrice())) {
                // unitPrice keeps the formatted entry price even when priceMode is not 0; in that
                // case only the price field is masked.
                this.fragment.unitPrice = StringUtil.formatAmountFen2Yuan(productInfoListBean.getEntryPrice());
                if (this.fragment.priceMode == 0) {
                    this.fragment.etSearchProdImg.setText(this.fragment.unitPrice);
                } else {
                    this.fragment.etSearchProdImg.setText("金额：******");
                }
            }
            // Null or empty attributes leave both adapters holding whatever data they had before.
            if (this.fragment.stockAttrs != null && this.fragment.stockAttrs.size() > 0) {
                this.fragment.skuParentAdapter.updateData(this.fragment.stockAttrs, this.fragment.allowNegative);
                this.fragment.skuTitleAdapter.setDatas(this.fragment.stockAttrs);
            }
        } else {
            this.fragment.etProd.setText("");
            // More than one pending SKU opens the dialog and exactly one is added at once. An
            // empty list makes get(0) throw IndexOutOfBoundsException.
            if (productInfoListBean.getToPendSkuAttrs().size() > 1) {
                this.fragment.pendingProd = productInfoListBean;
                this.fragment.showStockInputDialog(productInfoListBean);
            } else {
                // A single SKU is added directly with a quantity of one
                productInfoListBean.getToPendSkuAttrs().get(0).setStock("1");
                this.fragment.mergeProd(productInfoListBean);
                this.fragment.refreshProdList();
            }
        }
        PopupWindow searchWindow = this.fragment.searchPopup;
        if (searchWindow != null) {
            searchWindow.dismiss();
        }
        PopupWindow topWindow = this.fragment.topPopup;
        if (topWindow != null) {
            topWindow.dismiss();
        }
    }
}
