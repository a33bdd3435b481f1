/*
 * Forwards a PopupWindow dismiss to an optional DialogHelper.PopupListener, then clears the static
 * DialogHelper.popup reference.
 */
package com.quarotro.wholesale.dialog;

import android.widget.PopupWindow;

class PopupDismissAdapter implements PopupWindow.OnDismissListener {

    final DialogHelper.PopupListener listener;

    PopupDismissAdapter(DialogHelper.PopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        // The listener runs before popup is cleared, so it can still read DialogHelper.popup.
        if (listener != null) {
            listener.onDismiss();
        }
        DialogHelper.popup = null;
    }
}
