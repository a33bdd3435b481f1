/*
 * Key listener that consumes no key events, leaving the dialog's own key handling to run
 * unchanged.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class NoOpKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false; //默认返回 false
    }
}
