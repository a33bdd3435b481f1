/*
 * Handles the two buttons of the product-transfer confirmation dialog. Cancel only closes the
 * dialog. Confirm closes it and then resets the fragment's form, so the form is never reset while
 * the dialog stays open.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class ProdTransferDialogClickListener implements DialogHelper.ViewButtonListener {
    final ProdTransferFragment fragment;

    ProdTransferDialogClickListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View view, TDialog tDialog) {
        int id = view.getId();
        // Any view id other than the two buttons falls through, and the dialog stays open.
        if (id != R.id.beta_cancel_button) {
            if (id == R.id.beta_confirm_button) {
                tDialog.dismiss();
                this.fragment.resetForm();
                return;
            }
            return;
        }
        tDialog.dismiss();
    }
}
