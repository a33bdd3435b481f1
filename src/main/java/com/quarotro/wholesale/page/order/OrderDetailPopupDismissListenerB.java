/*
 * Resets the window alpha to 1.0, fully opaque, through the fragment when this popup of the order
 * detail fragment closes.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

/**
 * 订单详情弹窗关闭后背景恢复。
 */
class OrderDetailPopupDismissListenerB implements PopupWindow.OnDismissListener {

    final OrderDetialListFragment fragment;

    OrderDetailPopupDismissListenerB(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
