/*
 * Hides the soft keyboard whenever the attribute list is touched. Returning false leaves the event
 * unconsumed, so scrolling and item clicks still reach the list.
 */
package com.quarotro.wholesale.dialog;

import android.view.MotionEvent;
import android.view.View;

class AttrsTouchListener implements View.OnTouchListener {
    final AttrsListBinder owner;

    AttrsTouchListener(AttrsListBinder attrsListBinder) {
        this.owner = attrsListBinder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.owner.attrDialog.hideKeyboard(this.owner.attrDialog.dialog.getDialog(), this.owner.attrDialog.context);
        return false;
    }
}
