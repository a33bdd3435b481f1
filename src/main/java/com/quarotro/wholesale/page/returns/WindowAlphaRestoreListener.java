/*
 * Restores full window opacity (alpha 1.0) on the right fragment whenever the popup it listens to
 * is dismissed.
 */
package com.quarotro.wholesale.page.returns;

import android.widget.PopupWindow;

class WindowAlphaRestoreListener implements PopupWindow.OnDismissListener {
    final ReturnRightFragment fragment;

    WindowAlphaRestoreListener(ReturnRightFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onDismiss() {
        fragment.setBackgroundAlpha(1.0f);
    }
}
