/*
 * Key listener for the purchase stock dialog that returns false for every key, so each key event,
 * back included, goes on to the dialog's default handling.
 */
package com.quarotro.wholesale.page.returns.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener {
    final PurchaseStockDialog dialog;

    DialogKeyListener(PurchaseStockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return false;
    }
}
