/*
 * Dismiss listener for the purchase stock dialog; onDismiss takes no action when the dialog
 * closes.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final PurchaseStockDialog dialog;

    DismissListener(PurchaseStockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
