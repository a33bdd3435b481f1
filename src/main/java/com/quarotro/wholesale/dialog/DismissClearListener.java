/*
 * On dismiss, sets DialogHelper.dialogFragment to null so the static field no longer holds the
 * closed dialog.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class DismissClearListener implements DialogInterface.OnDismissListener {
    DismissClearListener() {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogHelper.dialogFragment = null;
    }
}
