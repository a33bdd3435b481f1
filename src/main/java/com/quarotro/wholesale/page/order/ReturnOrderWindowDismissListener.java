/*
 * Returns the fragment's window alpha to 1.0, fully opaque, once the attached popup window is
 * dismissed.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

class ReturnOrderWindowDismissListener implements PopupWindow.OnDismissListener {
    final ReturnOrderListFragment fragment;

    ReturnOrderWindowDismissListener(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
