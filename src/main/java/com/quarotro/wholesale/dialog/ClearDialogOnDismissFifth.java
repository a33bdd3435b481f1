/*
 * Key listener that returns false for every key, so no key event is consumed and the dialog's
 * default handling still runs.
 */
package com.quarotro.wholesale.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ClearDialogOnDismissFifth implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return false;
    }
}
