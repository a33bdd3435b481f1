/*
 * Handles the two buttons of a dialog opened over AddCommodityActivity. Confirm copies the
 * activity's stock input text into the bar code field and has the activity resync bar codes from
 * its grid, while cancel only closes the dialog.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class AddCommodityDialogListener implements DialogHelper.ViewButtonListener {

    private final AddCommodityActivity activity;

    AddCommodityDialogListener(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog dialog) {
        // Views with other ids fall through the switch with no effect.
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                // The keyboard is hidden while the dialog is still shown, before dismiss.
                activity.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                activity.etBarCode.setText(activity.stockInput.getText());
                activity.syncBarCodesFromGrid();
                break;
            case R.id.beta_cancel_button:
                activity.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                break;
        }
    }
}
