/*
 * Forwards the dismiss event and its DialogInterface to an optional DialogHelper.DismissListener.
 * It then clears DialogHelper.dialogFragment whether or not a listener was given.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class DismissForwarder implements DialogInterface.OnDismissListener {
    final DialogHelper.DismissListener listener;

    DismissForwarder(DialogHelper.DismissListener dismissListener) {
        this.listener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.listener != null) {
            this.listener.onDismiss(dialogInterface);
        }
        DialogHelper.dialogFragment = null;
    }
}
