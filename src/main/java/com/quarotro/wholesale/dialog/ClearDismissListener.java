/*
 * On dismiss, clears DialogHelper's static dialogFragment so the closed dialog is no longer
 * referenced there.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class ClearDismissListener implements DialogInterface.OnDismissListener {
    ClearDismissListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogHelper.dialogFragment = null;
    }
}
