/*
 * Handles the two buttons of a confirmation dialog: cancel only dismisses it, and confirm
 * dismisses it and then starts the fragment's location permission check.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class TicketPrinterDialogClickListener2 implements DialogHelper.ViewButtonListener {
    final TicketPrinterFragment fragment;

    TicketPrinterDialogClickListener2(TicketPrinterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog tDialog) {
        // Any other view id falls to default and is ignored, leaving the dialog open.
        switch (view.getId()) {
            case R.id.beta_cancel_button:
                tDialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                // Dismissed first, so the permission check runs after the dialog has closed.
                tDialog.dismiss();
                fragment.checkLocationPermission();
                break;
            default:
                break;
        }
    }
}
