/*
 * Handles a product picked from search in one of two modes. If stockDialog exists, the pick
 * refills that dialog's fields and SKU lists. Otherwise a multi-SKU product opens the stock input
 * dialog and a single-SKU product is added directly. Both search popups close in either mode.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.TextUtils;

import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.valnono.haide.lib_common.util.StringUtil;

class ProdProductSelectListener implements SearchProdListAdapter.OnProdClickListener {
    final ProdPurchcseFragment fragment;

    ProdProductSelectListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProdSelected(ProductInfoListBean item) {
        fragment.hideSoftInput();
        if (fragment.stockDialog != null) {
            if (fragment.stockDialog.getDialog() != null) {
                fragment.hideKeyboard(fragment.stockDialog.getDialog());
            }
            // For code A01 and name Shirt the field shows "A01,Shirt".
            String barCode = item.getProductCode() + "," + item.getProductName();
            fragment.etDeposit.setText(barCode);
            fragment.currentProduct = item;
            fragment.stockAttrList = fragment.buildStockAttrs(item);
            // Both summary labels restart at zero for the newly picked product.
            fragment.tvGoodNum.setText("共计：0");
            fragment.tvSizeNum.setText("金额：0");
            // An empty entry price leaves unitPrice and etBack holding the previous product's
            // values.
            if (!TextUtils.isEmpty(item.getEntryPrice())) {
                fragment.unitPrice = StringUtil.formatAmountFen2Yuan(item.getEntryPrice());
                // A costPriceMode of 0 shows the entry price. Any other value masks it.
                if (fragment.costPriceMode == 0) {
                    fragment.etBack.setText(fragment.unitPrice);
                } else {
                    fragment.etBack.setText("金额：******");
                }
            }
            // skuParentAdapter is skipped when null; skuTitleAdapter is expected to exist whenever
            // the list is non-empty.
            if (fragment.stockAttrList != null && fragment.stockAttrList.size() > 0) {
                if (fragment.skuParentAdapter != null) {
                    fragment.skuParentAdapter.updateData(fragment.stockAttrList, fragment.allowNegativeStock);
                }
                fragment.skuTitleAdapter.setDatas(fragment.stockAttrList);
            }
        } else {
            fragment.etProd.setText("");
            if (item.getToPendSkuAttrs().size() > 1) {
                fragment.currentProduct = item;
                fragment.showStockInputDialog(item);
            } else {
                // Reached with at most one SKU; get(0) needs exactly one entry, which is given
                // stock "1" before being merged into the list.
                item.getToPendSkuAttrs().get(0).setStock("1");
                fragment.mergeProduct(item);
                fragment.refreshPurchaseList();
            }
        }
        if (fragment.prodPopup != null) {
            fragment.prodPopup.dismiss();
        }
        if (fragment.prodTopPopup != null) {
            fragment.prodTopPopup.dismiss();
        }
    }
}
