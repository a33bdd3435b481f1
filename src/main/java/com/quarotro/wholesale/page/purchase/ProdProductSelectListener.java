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
        // In SKU dialog mode a pick refreshes the open dialog. Otherwise the product goes straight
        // into the purchase list.
        if (fragment.isSkuDialogMode) {
            if (fragment.skuDialog.getDialog() != null) {
                fragment.updateSkuDialog(fragment.skuDialog.getDialog());
            }
            // The dialog title joins code and name with a comma, e.g. "A01,Shirt".
            String barCode = item.getProductCode() + "," + item.getProductName();
            fragment.tvDialogProdName.setText(barCode);
            fragment.selectedProduct = item;
            fragment.skuList = ProdPurchcseFragment.buildSkuList(fragment, item);
            // Totals reset to zero because the SKU list is rebuilt for the new product.
            fragment.tvDialogTotalCount.setText("共计：0");
            fragment.tvDialogTotalAmount.setText("金额：0");
            if (!TextUtils.isEmpty(item.getEntryPrice())) {
                fragment.entryPrice = StringUtil.formatAmountFen2Yuan(item.getEntryPrice());
                // A hideCostPrice of 0 shows the entry price. Any other value masks it.
                if (fragment.hideCostPrice == 0) {
                    fragment.tvDialogPrice.setText(fragment.entryPrice);
                } else {
                    fragment.tvDialogPrice.setText("金额：******");
                }
            }
            if (fragment.skuList != null && fragment.skuList.size() > 0) {
                if (fragment.skuParentAdapter != null) {
                    fragment.skuParentAdapter.setData(fragment.skuList, fragment.skuMode);
                }
                fragment.skuListView.setDatas(fragment.skuList);
            }
        } else {
            fragment.etProd.setText("");
            // Several SKUs open the selector. Otherwise the list must hold at least one SKU, which
            // is added with stock "1".
            if (item.getToPendSkuAttrs().size() > 1) {
                fragment.selectedProduct = item;
                ProdPurchcseFragment.showSkuSelector(fragment, item);
            } else {
                item.getToPendSkuAttrs().get(0).setStock("1");
                ProdPurchcseFragment.addSingleSku(fragment, item);
                fragment.updateTotal();
            }
        }
        // Both search popups close after any pick, whichever one was used.
        if (fragment.prodSearchPopup != null) {
            fragment.prodSearchPopup.dismiss();
        }
        if (fragment.prodListPopup != null) {
            fragment.prodListPopup.dismiss();
        }
    }
}
