/*
 * Handles a tap on the third option of the order list pay-state popup. It closes the popup, sets
 * payState to "2" and shows the matching label in tvPayState.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class OrderListPaidClickListener implements View.OnClickListener {
    final OrderListPayTypePopupListener holder;
    final EasyPopup popup;

    OrderListPaidClickListener(OrderListPayTypePopupListener holder, EasyPopup popup) {
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // onShow colours tv_pur_pay_type_carsh when payState is "2", so this choice is highlighted
        // the next time the popup opens.
        holder.fragment.payState = "2";
        holder.fragment.tvPayState.setText("已支付");
    }
}
