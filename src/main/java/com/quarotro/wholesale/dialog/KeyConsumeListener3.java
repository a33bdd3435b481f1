/*
 * Declines every key by returning false, so the dialog's default key handling, including back,
 * stays in effect.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyConsumeListener3 implements DialogInterface.OnKeyListener {
    KeyConsumeListener3() {
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
