/*
 * Dismiss listener for the scan-pay dialog window; however the window closes, it calls
 * ScanPayDialog.hideKeyboard.
 */
package com.quarotro.wholesale.page.sale;

import android.content.DialogInterface;

class ScanPayDismissListener implements DialogInterface.OnDismissListener {
    final ScanPayDialog dialog;

    ScanPayDismissListener(ScanPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.hideKeyboard();
    }
}
