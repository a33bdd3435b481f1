/*
 * When the popup window closes, the order list fragment's window alpha is set back to 1.0 through
 * setWindowAlpha, which restores full opacity.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

class OrderDetialListDismissListener implements PopupWindow.OnDismissListener {
    final OrderDetialListFragment fragment;

    OrderDetialListDismissListener(OrderDetialListFragment orderDetialListFragment) {
        this.fragment = orderDetialListFragment;
    }

    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
    }
}
