/*
 * Holds the attribute dialog but handles no keys. It returns false for every key, so back presses
 * and other keys keep the dialog's default handling.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class GoodsKeyListener implements DialogInterface.OnKeyListener {
    final AttrSelectDialog attrDialog;

    GoodsKeyListener(AttrSelectDialog attrSelectDialog) {
        this.attrDialog = attrSelectDialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
