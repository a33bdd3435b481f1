/*
 * When this order detail popup is dismissed, the fragment's window alpha is set back to 1.0, which
 * is full opacity.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

/**
 * 订单明细弹窗关闭后背景恢复。
 */
class OrderDetailPopupDismissListenerC implements PopupWindow.OnDismissListener {

    final OrderDetialListFragment fragment;

    OrderDetailPopupDismissListenerC(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
