/*
 * Handles the buttons of a dialog on the transfer screen. Cancel hides the keyboard for the dialog
 * and closes it. Confirm closes it and hands the stored list to removeModifiedSkus. Clicks with
 * any other id are ignored.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.List;

class ProdTransferDialogListener implements DialogHelper.ViewButtonListener {
    final ProdTransferFragment fragment;
    /**
     * The list is captured when the listener is built and passed unchanged to removeModifiedSkus
     * on confirm.
     */
    final List list;

    ProdTransferDialogListener(ProdTransferFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.ViewButtonListener
    public void onBindView(BindViewHolder viewHolder, View view, TDialog tDialog) {
        int id = view.getId();
        if (id == R.id.beta_cancel_button) {
            this.fragment.hideKeyboard(tDialog.getDialog());
            tDialog.dismiss();
        } else if (id == R.id.beta_confirm_button) {
            tDialog.dismiss();
            this.fragment.removeModifiedSkus(this.list);
        }
    }
}
