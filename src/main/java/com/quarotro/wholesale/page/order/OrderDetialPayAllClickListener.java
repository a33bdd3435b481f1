/*
 * Handles a tap on the 全部 entry of the order-detail pay-state popup. It closes the popup, then
 * clears the fragment's payStatus to the empty string and shows 全部 in its pay-state label.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class OrderDetialPayAllClickListener implements View.OnClickListener {
    final OrderDetialPayTypePopupListener holder;
    final EasyPopup popup;

    OrderDetialPayAllClickListener(OrderDetialPayTypePopupListener orderDetialPayTypePopupListener, EasyPopup popup) {
        this.holder = orderDetialPayTypePopupListener;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        OrderDetialListFragment fragment = this.holder.fragment;
        fragment.payStatus = "";
        fragment.tvPayState.setText("全部");
    }
}
