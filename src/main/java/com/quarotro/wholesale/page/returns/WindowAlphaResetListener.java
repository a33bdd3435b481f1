/*
 * Restores full window opacity (alpha 1.0) on the right fragment when the popup it is attached to
 * is dismissed.
 */
package com.quarotro.wholesale.page.returns;

import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final ReturnRightFragment fragment;

    WindowAlphaResetListener(ReturnRightFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onDismiss() {
        fragment.setBackgroundAlpha(1.0f);
    }
}
