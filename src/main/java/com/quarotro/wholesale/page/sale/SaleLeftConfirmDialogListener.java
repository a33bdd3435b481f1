/*
 * Applies the quantities entered in the SKU grid dialog to the selected product when the confirm
 * button is pressed. Each non-empty count in fragment.stockAttrs is checked against that row's
 * stock unless negative stock is allowed. The count is then copied onto the product SKU whose
 * colour id equals the parent's spec id and whose size id equals the row's spec id. If at least
 * one count was copied, the product is added and the dialog's views, adapters and stock data are
 * released; otherwise a notice asks for a count.
 */
package com.quarotro.wholesale.page.sale;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class SaleLeftConfirmDialogListener implements DialogHelper.ViewButtonListener {
    final SaleLeftFragment fragment;

    SaleLeftConfirmDialogListener(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View button, TDialog dialog) {
        switch (button.getId()) {
            case R.id.beta_confirm_button:
                fragment.hideKeyboard(dialog.getDialog());
                boolean isCountNull = true;
                for (StockAttrBean parent : fragment.stockAttrs) {
                    for (AttrItemBean row : parent.getListRow()) {
                        if (!TextUtils.isEmpty(row.getCount())) {
                            for (int skuIndex = 0; skuIndex < fragment.selectedProduct.getSkuList().size(); skuIndex++) {
                                // An empty stock string counts as 0, so while negative stock is
                                // disallowed, any positive count on such a row fails.
                                int availableStock = 0;
                                if (!TextUtils.isEmpty(row.getStock())) {
                                    availableStock = Integer.parseInt(row.getStock());
                                }
                                if (fragment.allowNegativeStock || (!fragment.allowNegativeStock && Integer.parseInt(row.getCount()) <= availableStock)) {
                                    int colourId = fragment.selectedProduct.getSkuList().get(skuIndex).getColourId();
                                    int sizeId = fragment.selectedProduct.getSkuList().get(skuIndex).getSizeId();
                                    int rowSpecId = parent.getSpecsAttrId();
                                    int listSpecId = row.getSpecsAttrId();
                                    if (colourId == rowSpecId && sizeId == listSpecId) {
                                        if (!TextUtils.isEmpty(row.getCount())) {
                                            fragment.selectedProduct.getSkuList().get(skuIndex).setCount(row.getCount());
                                            isCountNull = false;
                                        } else {
                                            fragment.selectedProduct.getSkuList().get(skuIndex).setCount("");
                                        }
                                    }
                                } else {
                                    // Stops at the first count above stock, for example count "5"
                                    // against stock "3". The dialog stays open, and counts already
                                    // copied to earlier SKUs remain set.
                                    fragment.showCustomToast(fragment.getString(R.string.stock_not_enough));
                                    return;
                                }
                            }
                        }
                    }
                }
                // isCountNull turns false only when a count was copied to a matching SKU, so
                // counts that match no SKU still lead to the notice.
                if (!isCountNull) {
                    fragment.addSelectedProduct();
                    dialog.dismiss();
                    // Nulling these makes the next SKU dialog bind fresh views and adapters and
                    // receive fresh stock data.
                    fragment.recyclerSku = null;
                    fragment.stockAttrs = null;
                    fragment.recyclerSkuTitle = null;
                    fragment.skuTitleAdapter = null;
                    fragment.skuParentAdapter = null;
                } else {
                    fragment.showCustomToast(fragment.getString(R.string.notice_input_count));
                }
                break;
        }
    }
}
