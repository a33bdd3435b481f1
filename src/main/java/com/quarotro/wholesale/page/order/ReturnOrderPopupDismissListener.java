/*
 * Sets the fragment's window alpha back to 1.0 (fully opaque) whenever the popup it is attached to
 * closes.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

class ReturnOrderPopupDismissListener implements PopupWindow.OnDismissListener {
    final ReturnOrderListFragment fragment;

    ReturnOrderPopupDismissListener(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
