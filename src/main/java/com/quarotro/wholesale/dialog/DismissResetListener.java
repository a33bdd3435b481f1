/*
 * On dismiss, sets the static DialogHelper.dialogFragment reference back to null.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class DismissResetListener implements DialogInterface.OnDismissListener {

    DismissResetListener() {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogHelper.dialogFragment = null;
    }
}
