/*
 * Handles the two buttons of a DialogHelper dialog for TicketPrinterNewFragment: cancel only
 * dismisses the dialog, while confirm dismisses it and then starts the fragment's
 * location-permission-then-connect flow.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class TicketPrinterDialogClickListener implements DialogHelper.ViewButtonListener {
    final TicketPrinterNewFragment fragment;

    TicketPrinterDialogClickListener(TicketPrinterNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder viewHolder, View dialogView, TDialog tDialog) {
        // Branches on the clicked view's id; a view other than the two buttons does nothing, and
        // the dialog stays open.
        int id = dialogView.getId();
        if (id == R.id.beta_cancel_button) {
            tDialog.dismiss();
        } else if (id == R.id.beta_confirm_button) {
            tDialog.dismiss();
            fragment.requestLocationThenConnect();
        }
    }
}
