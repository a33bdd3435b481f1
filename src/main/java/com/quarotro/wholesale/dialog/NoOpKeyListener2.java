package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returns false for every key and consumes nothing, so key events, back included, keep their
 * default dialog behaviour.
 */
class NoOpKeyListener2 implements DialogInterface.OnKeyListener {
    NoOpKeyListener2() {
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
