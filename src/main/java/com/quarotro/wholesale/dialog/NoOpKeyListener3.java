/*
 * Dialog key listener that returns false for every key, leaving each event to the dialog's default
 * handling.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

// 不拦截任何按键事件
class NoOpKeyListener3 implements DialogInterface.OnKeyListener {

    NoOpKeyListener3() {

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }
}
