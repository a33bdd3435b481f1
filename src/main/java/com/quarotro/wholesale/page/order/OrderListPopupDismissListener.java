/*
 * Sets the window alpha back to 1.0 through the fragment when this order list popup is dismissed.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

/**
 * 订单列表弹窗关闭后背景恢复。
 */
class OrderListPopupDismissListener implements PopupWindow.OnDismissListener {

    final OrderListFragment fragment;

    OrderListPopupDismissListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
