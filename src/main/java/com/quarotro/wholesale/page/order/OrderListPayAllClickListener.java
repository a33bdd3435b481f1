/*
 * Handles a tap on the 全部 entry of the order-list pay-state popup. It closes the popup, sets the
 * fragment's payState to the empty string and shows 全部 in tvPayState.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class OrderListPayAllClickListener implements View.OnClickListener {
    final OrderListPayTypePopupListener holder;
    final EasyPopup popup;

    OrderListPayAllClickListener(OrderListPayTypePopupListener orderListPayTypePopupListener, EasyPopup popup) {
        this.holder = orderListPayTypePopupListener;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        OrderListFragment fragment = this.holder.fragment;
        fragment.payState = "";
        fragment.tvPayState.setText("全部");
    }
}
