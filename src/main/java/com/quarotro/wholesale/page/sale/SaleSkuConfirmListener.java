/*
 * Handles the confirm button of the SKU count dialog. Each entered count in the stock attribute
 * grid is copied onto the product SKU whose colour and size ids match. If at least one count was
 * copied, the dialog closes and the selection is confirmed. Otherwise a toast asks for a count and
 * the dialog stays open.
 */
package com.quarotro.wholesale.page.sale;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class SaleSkuConfirmListener implements DialogHelper.ViewButtonListener {
    final SaleRightFragment fragment;

    SaleSkuConfirmListener(SaleRightFragment host) {
        this.fragment = host;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        if (view.getId() == R.id.beta_confirm_button) {
            // stays true until an entered count has been written to a matching SKU
            boolean noCountEntered = true;
            // A SKU matches when its colourId equals the attribute's specsAttrId and its sizeId
            // equals the item's specsAttrId.
            for (StockAttrBean attr : fragment.stockAttrs) {
                for (AttrItemBean item : attr.getListRow()) {
                    if (!TextUtils.isEmpty(item.getCount())) {
                        for (int idx = 0; idx < fragment.productInfo.getSkuList().size(); idx++) {
                            // Without isReduceAllow, a count above the item's stock shows a toast
                            // and returns at once. Counts already copied to earlier SKUs stay in
                            // place. Both values go through Integer.parseInt, which throws on
                            // non-numeric text.
                            if (!fragment.isReduceAllow) {
                                int count = Integer.parseInt(item.getCount());
                                int stock = Integer.parseInt(item.getStock());
                                if (count > stock) {
                                    fragment.showCustomToast(fragment.getString(R.string.stock_not_enough));
                                    return;
                                }
                            }
                            int skuColor = fragment.productInfo.getSkuList().get(idx).getColourId();
                            int skuSize = fragment.productInfo.getSkuList().get(idx).getSizeId();
                            int attrColor = attr.getSpecsAttrId();
                            int attrSize = item.getSpecsAttrId();
                            if (skuColor == attrColor && skuSize == attrSize) {
                                if (!TextUtils.isEmpty(item.getCount())) {
                                    fragment.productInfo.getSkuList().get(idx).setCount(item.getCount());
                                    noCountEntered = false;
                                } else {
                                    fragment.productInfo.getSkuList().get(idx).setCount("");
                                }
                            }
                        }
                    }
                }
            }
            // On success the keyboard is hidden before the dialog is dismissed, then the selection
            // is confirmed and the lists released.
            if (!noCountEntered) {
                fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                fragment.confirmSkuSelection();
                fragment.releaseLists();
            } else {
                fragment.showCustomToast(fragment.getString(R.string.notice_input_count));
            }
        }
    }
}
