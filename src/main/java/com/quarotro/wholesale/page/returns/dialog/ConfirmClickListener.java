/*
 * Handles clicks inside the purchase stock dialog through TDialog's view click callback. The
 * confirm view and rl_prod_purchase_stock both hide the soft keyboard and dismiss the dialog. Only
 * confirm then passes the stocks list given at construction to the select callback, when there is
 * one. Clicks on other views are ignored.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.List;

class ConfirmClickListener implements OnViewClickListener {
    final PurchaseStockDialog dialog;
    final PurchaseStockDialog.SelectCallback callback;
    final List stocks;

    ConfirmClickListener(PurchaseStockDialog dialog, PurchaseStockDialog.SelectCallback callback, List stocks) {
        this.dialog = dialog;
        this.callback = callback;
        this.stocks = stocks;
    }

    @Override
    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                dialog.hideKeyboard(tDialog.getDialog(), dialog.host);
                tDialog.dismiss();
                if (callback != null) {
                    callback.onSelect(stocks);
                }
                break;
            case R.id.rl_prod_purchase_stock:
                dialog.hideKeyboard(tDialog.getDialog(), dialog.host);
                tDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
