/*
 * Unchecks the end-date view whenever its picker dialog is dismissed, whether the user saved or
 * cancelled, so the view's checked look lasts only while the dialog is open.
 */
package com.quarotro.wholesale.page.transfer;

import android.content.DialogInterface;

class TransferOrderEndDismissListener implements DialogInterface.OnDismissListener {
    final TransferToOrderFragment fragment;

    TransferOrderEndDismissListener(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.tvDateEnd.setChecked(false);
    }
}
