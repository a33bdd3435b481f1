/*
 * Clears the shared DialogHelper.dialogFragment reference when the dialog is dismissed.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class DismissClearListener2 implements DialogInterface.OnDismissListener {

    DismissClearListener2() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogHelper.dialogFragment = null;
    }
}
