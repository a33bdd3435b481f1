package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;

class SelectDismissListener implements DialogInterface.OnDismissListener {
    final AttrSelectDialog.SelectCallback listener;
    final AttrSelectDialog presenter;

    SelectDismissListener(AttrSelectDialog attrSelectDialog, AttrSelectDialog.SelectCallback selectCallback) {
        this.presenter = attrSelectDialog;
        this.listener = selectCallback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Unlike DismissCallbackListener, the dialog reference is cleared before onCancel, and the
        // adapter and list references are kept.
        this.presenter.dialog = null;
        if (this.listener != null) {
            this.listener.onCancel();
        }
    }
}
