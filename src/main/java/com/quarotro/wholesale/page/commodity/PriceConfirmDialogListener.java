/*
 * Handles the buttons of the batch price confirmation dialog. Cancel only dismisses. Confirm
 * dismisses and passes the selected product ids, the fragment's searchMode and the entered price
 * values to productPresenter.batchUpdatePrice. The three strings are fixed when the listener is
 * built, reaching the fragment through the owner.host.owner chain.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.valnono.haide.lib_common.util.StringUtil;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

// 修改类型 修改价格，上传
class PriceConfirmDialogListener implements DialogHelper.ViewButtonListener {
    final PriceAdjustDialogClickListener owner;
    final String price;
    final String plusReduce;
    final String ride;

    PriceConfirmDialogListener(PriceAdjustDialogClickListener owner, String price, String plusReduce, String ride) {
        this.owner = owner;
        this.price = price;
        this.plusReduce = plusReduce;
        this.ride = ride;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // Without a presenter, confirm still closes the dialog but sends nothing.
                if (this.owner.host.owner.fragment.productPresenter != null) {
                    // The list is cleared before refilling, so it holds the current
                    // selectedProductIds rather than piling up ids from an earlier confirmation.
                    this.owner.host.owner.fragment.selectedIdList.clear();
                    this.owner.host.owner.fragment.selectedIdList.addAll(this.owner.host.owner.fragment.selectedProductIds);
                    // Each price key is added only for non-empty input, so the map always has type
                    // and ids plus any mix of retailPrice, plusReduce and ride. For example, price
                    // "12" with the other two empty sends only retailPrice.
                    Map<String, Object> qty = new HashMap<>();
                    qty.put("type", owner.host.owner.fragment.searchMode);
                    qty.put("ids", owner.host.owner.fragment.selectedIdList);
                    if (!TextUtils.isEmpty(price)) {
                        // retailPrice goes as the parsed amount turned into a string, plusReduce
                        // as the parsed value itself, and ride as the raw text.
                        qty.put("retailPrice", StringUtil.parserAmount(price) + "");
                    }

                    if (!TextUtils.isEmpty(plusReduce)) {
                        qty.put("plusReduce", StringUtil.parserAmount(plusReduce));
                    }

                    if (!TextUtils.isEmpty(ride)) {
                        qty.put("ride", ride);
                    }

                    this.owner.host.owner.fragment.productPresenter.batchUpdatePrice(this.owner.host.owner.fragment.context, qty);
                }
                break;
            default:
                break;
        }

    }
}
