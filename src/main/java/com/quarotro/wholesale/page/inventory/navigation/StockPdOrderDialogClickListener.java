package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;

/**
 * Handles the buttons of the confirm dialog for processing the pending check orders.
 */
class StockPdOrderDialogClickListener implements DialogHelper.ViewButtonListener {


    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.tv_close:
                tDialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                // The dialog closes before handlePendingOrders runs, so it is gone whatever that
                // call then does.
                tDialog.dismiss();
                fragment.presenter.handlePendingOrders(fragment.context, new HashMap<String, Object>());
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
