/*
 * Performs the batch stock update once its confirmation dialog is confirmed. The lower and upper
 * limits are fixed when this listener is built. On confirm it copies the selected product ids into
 * the fragment's id list and sends both limits and the list to the product presenter. The fragment
 * is reached through the warning dialog listener's stockListener and that listener's owner.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class StockUpdateConfirmClickListener implements DialogHelper.ViewButtonListener {
    final StockWarningDialogListener owner;
    /**
     * The two limit strings are sent as given, and this class does not check them.
     */
    final String makeStockDown;
    final String makeStockUp;

    StockUpdateConfirmClickListener(StockWarningDialogListener owner, String makeStockDown, String makeStockUp) {
        this.owner = owner;
        this.makeStockDown = makeStockDown;
        this.makeStockUp = makeStockUp;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // With no presenter the dialog still closes, but no request is made.
                if (this.owner.stockListener.owner.fragment.productPresenter != null) {
                    // The id list is refilled from the current selection, so ids from an earlier
                    // batch do not stay in it.
                    this.owner.stockListener.owner.fragment.selectedIdList.clear();
                    this.owner.stockListener.owner.fragment.selectedIdList.addAll(this.owner.stockListener.owner.fragment.selectedProductIds);
                    // The untyped map holds "stockDown", "stockUp" and "ids", which are the values
                    // batchUpdateStock receives.
                    Map paramMap = new HashMap();
                    paramMap.put("stockDown", this.makeStockDown);
                    paramMap.put("stockUp", this.makeStockUp);
                    paramMap.put("ids", this.owner.stockListener.owner.fragment.selectedIdList);
                    this.owner.stockListener.owner.fragment.productPresenter.batchUpdateStock(this.owner.stockListener.owner.fragment.context, paramMap);
                    return;
                }
                return;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
