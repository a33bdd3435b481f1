/*
 * Clears the shared DialogHelper.dialogFragment reference whenever the dialog this listener is
 * attached to is dismissed.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class ClearDialogOnDismiss implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogHelper.dialogFragment = null;
    }
}
