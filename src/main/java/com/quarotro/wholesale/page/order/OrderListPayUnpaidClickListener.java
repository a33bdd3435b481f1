package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.e_2;

class OrderListPayUnpaidClickListener implements View.OnClickListener {
    final OrderListPayTypePopupListener holder;
    final e_2 popup;

    OrderListPayUnpaidClickListener(OrderListPayTypePopupListener orderListPayTypePopupListener, e_2 popup) {
        this.holder = orderListPayTypePopupListener;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.b();
        OrderListFragment fragment = this.holder.fragment;
        // This class writes payState, not payStatus, and pairs "0" with the 待支付 label so the value
        // and the shown text match.
        fragment.payState = "0";
        fragment.tvPayState.setText("待支付");
    }
}
