/*
 * On confirm, releases the fragment's SKU parent and title adapters, hides the keyboard for the
 * dialog, and dismisses the dialog.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.timmy.tdialog.TDialog;

class ProdTransferDialogConfirmListener implements View.OnClickListener {
    final TDialog dialog;
    final ProdTransferItemBinder holder;

    ProdTransferDialogConfirmListener(ProdTransferItemBinder prodTransferItemBinder, TDialog tDialog) {
        this.holder = prodTransferItemBinder;
        this.dialog = tDialog;
    }

    @Override
    public void onClick(View v) {
        // Both adapter references are set to null, so the fragment no longer holds them once this
        // dialog closes.
        this.holder.fragment.skuParentAdapter = null;
        this.holder.fragment.skuTitleAdapter = null;
        // The keyboard is hidden first, while the dialog that getDialog returns is still showing.
        this.holder.fragment.hideKeyboard(this.dialog.getDialog());
        this.dialog.dismiss();
    }
}
