package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * Handles button clicks in the dialog that confirms pdOrderData.
 */
class StockPdOrderDialogClickListener implements DialogHelper.ViewButtonListener {


    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.tv_close:
                tDialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                // The dialog closes before confirmPdOrder runs, so it is gone whatever that call
                // then does.
                tDialog.dismiss();
                fragment.presenter.confirmPdOrder(fragment.pdOrderData, null);
                break;
            case R.id.beta_cancel_button:
                tDialog.dismiss();
                break;
            // Any other ID leaves the dialog open.
            default:
                break;
        }

    }

    final StockPdOrderFragment fragment;

    StockPdOrderDialogClickListener(StockPdOrderFragment fragment) {
        this.fragment = fragment;
    }

}
