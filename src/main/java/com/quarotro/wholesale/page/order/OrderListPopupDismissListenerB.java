/*
 * On dismissal of this order list popup, the fragment's window is returned to full opacity (alpha
 * 1.0).
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

/**
 * 订单列表弹窗关闭后背景恢复。
 */
class OrderListPopupDismissListenerB implements PopupWindow.OnDismissListener {

    final OrderListFragment fragment;

    OrderListPopupDismissListenerB(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
