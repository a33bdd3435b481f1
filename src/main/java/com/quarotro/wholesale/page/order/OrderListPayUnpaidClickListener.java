/*
 * Handles a tap on the 待支付 entry of the order-list pay-state popup. It closes the popup, sets the
 * fragment's payState to "0" and shows 待支付 in tvPayState.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class OrderListPayUnpaidClickListener implements View.OnClickListener {
    final OrderListPayTypePopupListener holder;
    final EasyPopup popup;

    OrderListPayUnpaidClickListener(OrderListPayTypePopupListener orderListPayTypePopupListener, EasyPopup popup) {
        this.holder = orderListPayTypePopupListener;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        OrderListFragment fragment = this.holder.fragment;
        fragment.payState = "0";
        fragment.tvPayState.setText("待支付");
    }
}
