/*
 * Handles the exit confirmation buttons. Confirm dismisses the dialog, then calls
 * ExitDialogs.exitApp to finish the activities held by ActivityContainer. Cancel only dismisses.
 */
package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ExitConfirmClickListener implements DialogHelper.ViewButtonListener {
    ExitConfirmClickListener() {
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                tDialog.dismiss();
                ExitDialogs.exitApp();
                return;
            case R.id.beta_cancel_button:
                tDialog.dismiss();
                return;
            // Any other view id is ignored, and the dialog stays open.
            default:
                return;
        }
    }
}
