/*
 * On dismiss, notifies the optional ButtonListener first and then clears
 * DialogHelper.dialogFragment, so the listener still sees the reference set.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class DismissBinderCallback implements DialogInterface.OnDismissListener {
    final DialogHelper.ButtonListener listener;

    DismissBinderCallback(DialogHelper.ButtonListener buttonListener) {
        this.listener = buttonListener;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.listener != null) {
            this.listener.onDismiss();
        }
        DialogHelper.dialogFragment = null;
    }
}
