package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.e_2;

class PayStatePaidClickListener implements View.OnClickListener {

    final PayTypePopupInitializer listener;
    final e_2 popup;

    PayStatePaidClickListener(PayTypePopupInitializer listener, e_2 popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.b();
        // "2" is paired with 已支付. It must match the "2" case in PayTypePopupInitializer.
        listener.fragment.payStatus = "2";
        listener.fragment.tvPayState.setText("已支付");
    }
}
