/*
 * Unchecks the start-date view whenever its picker dialog is dismissed, by saving or cancelling,
 * so its checked state shows only while the dialog is open.
 */
package com.quarotro.wholesale.page.transfer;

import android.content.DialogInterface;

class TransferOrderStartDismissListener implements DialogInterface.OnDismissListener {
    final TransferToOrderFragment fragment;

    TransferOrderStartDismissListener(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.fragment.tvDateStart.setChecked(false);
    }
}
