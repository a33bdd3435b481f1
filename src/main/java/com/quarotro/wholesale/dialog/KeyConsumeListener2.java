package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyConsumeListener2 implements DialogInterface.OnKeyListener {
    final AttrSelectDialog presenter;

    KeyConsumeListener2(AttrSelectDialog attrSelectDialog) {
        this.presenter = attrSelectDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
