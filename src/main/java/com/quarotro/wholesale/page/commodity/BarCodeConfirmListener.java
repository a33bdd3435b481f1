/*
 * Handles the buttons of the bar code dialog on the product details screen. Both buttons hide the
 * dialog's soft keyboard before dismissing it. Confirm also copies the dialog's input into the
 * screen's bar code field and then flattens the stock attributes.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class BarCodeConfirmListener implements DialogHelper.ViewButtonListener {
    final CommodityDetailsActivity activity;

    BarCodeConfirmListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()){
            case R.id.beta_confirm_button:
                // The keyboard is hidden while the dialog still exists, because hideDialogKeyboard
                // is given that dialog.
                this.activity.hideDialogKeyboard(dialog.getDialog());
                dialog.dismiss();
                // etInput is the dialog field that BarCodeDialogListener stores on the activity,
                // so that binding must happen before this runs.
                this.activity.etBarCode.setText(this.activity.etInput.getText());
                this.activity.flattenStockAttrs();
                return;
            case R.id.beta_cancel_button:
                this.activity.hideDialogKeyboard(dialog.getDialog());
                dialog.dismiss();
                return;
            default:
        }
    }
}
