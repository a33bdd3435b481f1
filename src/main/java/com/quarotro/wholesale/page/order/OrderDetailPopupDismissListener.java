/*
 * Restores full window opacity when a popup of the order detail fragment is dismissed, by passing
 * 1.0 to setWindowAlpha.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

/**
 * 订单详情列表弹窗关闭后背景恢复。
 */
class OrderDetailPopupDismissListener implements PopupWindow.OnDismissListener {

    final OrderDetialListFragment fragment;

    OrderDetailPopupDismissListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
