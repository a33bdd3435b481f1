/*
 * On the first touch of a gesture, hides the soft keyboard for whichever view holds focus in the
 * dialog, then lets the touch continue.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;

import com.quarotro.wholesale.dialog.KeyboardUtils;

class AttrTouchListener implements View.OnTouchListener {
    final CommodityAttrsDialog host;
    final Dialog dialog;

    AttrTouchListener(CommodityAttrsDialog host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
            View focused = dialog.getCurrentFocus();
            if (focused != null) {
                KeyboardUtils.hideKeyboard(host.context, focused);
            }
        }

        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false;
    }
}
