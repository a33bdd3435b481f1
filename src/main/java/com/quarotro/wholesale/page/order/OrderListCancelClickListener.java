/*
 * Handles a tap on the fourth option of the order list pay-state popup. It closes the popup, sets
 * the fragment's payState to "4" and shows the matching label in tvPayState.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class OrderListCancelClickListener implements View.OnClickListener {
    final OrderListPayTypePopupListener holder;
    final EasyPopup popup;

    OrderListCancelClickListener(OrderListPayTypePopupListener holder, EasyPopup popup) {
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // OrderListPayTypePopupListener.onShow colours tv_pur_pay_type_card when payState is "4".
        holder.fragment.payState = "4";
        holder.fragment.tvPayState.setText("已取消");
    }
}
