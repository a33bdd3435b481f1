/*
 * Handles a tap on the 待支付 entry of the order-detail pay-state popup. It dismisses the popup, sets
 * the fragment's payStatus to "0" and shows 待支付 in its pay-state label, mirroring the 全部 entry's
 * listener.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class OrderDetialPayUnpaidClickListener implements View.OnClickListener {
    final OrderDetialPayTypePopupListener holder;
    final EasyPopup popup;

    OrderDetialPayUnpaidClickListener(OrderDetialPayTypePopupListener orderDetialPayTypePopupListener, EasyPopup popup) {
        this.holder = orderDetialPayTypePopupListener;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        OrderDetialListFragment fragment = this.holder.fragment;
        fragment.payStatus = "0";
        fragment.tvPayState.setText("待支付");
    }
}
