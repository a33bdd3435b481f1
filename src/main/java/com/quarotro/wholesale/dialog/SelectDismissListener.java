/*
 * On dismiss of the attribute dialog, clears its TDialog reference first, then reports a cancel to
 * the optional SelectCallback. Unlike DismissCallbackListener, it leaves the adapter and
 * RecyclerView references set.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class SelectDismissListener implements DialogInterface.OnDismissListener {
    final AttrSelectDialog.SelectCallback listener;
    final AttrSelectDialog attrDialog;

    SelectDismissListener(AttrSelectDialog attrSelectDialog, AttrSelectDialog.SelectCallback selectCallback) {
        this.attrDialog = attrSelectDialog;
        this.listener = selectCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.attrDialog.dialog = null;
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}
