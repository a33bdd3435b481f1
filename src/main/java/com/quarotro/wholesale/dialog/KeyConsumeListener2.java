/*
 * Keeps a reference to the attribute dialog but returns false for every key. Each key event, back
 * included, therefore falls through to the dialog's default handling.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyConsumeListener2 implements DialogInterface.OnKeyListener {
    final AttrSelectDialog attrDialog;

    KeyConsumeListener2(AttrSelectDialog attrSelectDialog) {
        this.attrDialog = attrSelectDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
