/*
 * On the first touch of a gesture, hides the soft keyboard for the view focused in the dialog, and
 * leaves the touch to the views below.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.quarotro.wholesale.dialog.KeyboardUtils;

class UnitTouchListener implements View.OnTouchListener {
    final UnitDialog host;
    final Dialog dialog;

    UnitTouchListener(UnitDialog host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
            View view = dialog.getCurrentFocus();
            if (view != null) {
                KeyboardUtils.hideKeyboard(host.context, view);
            }
        }

        // Returning false does not consume the event, so the touched view still handles it
        // normally.
        return false;
    }
}
