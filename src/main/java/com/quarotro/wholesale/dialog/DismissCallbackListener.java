/*
 * When the attribute dialog closes, reports a cancel to the optional SelectCallback, then drops
 * the dialog's adapter, RecyclerView and TDialog references.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class DismissCallbackListener implements DialogInterface.OnDismissListener {
    final AttrSelectDialog.SelectCallback listener;
    final AttrSelectDialog attrDialog;

    DismissCallbackListener(AttrSelectDialog attrSelectDialog, AttrSelectDialog.SelectCallback selectCallback) {
        this.attrDialog = attrSelectDialog;
        this.listener = selectCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // onCancel fires on every dismiss this listener receives, including one caused by the
        // confirm button.
        if (this.listener != null) {
            this.listener.onCancel();
        }
        this.attrDialog.adapter = null;
        this.attrDialog.recyclerView = null;
        this.attrDialog.dialog = null;
    }
}
