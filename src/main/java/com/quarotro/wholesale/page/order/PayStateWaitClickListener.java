package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.e_2;

class PayStateWaitClickListener implements View.OnClickListener {

    final PayTypePopupInitializer listener;
    final e_2 popup;

    PayStateWaitClickListener(PayTypePopupInitializer listener, e_2 popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.b();
        // "0" is paired with 待支付. It must match the "0" case in PayTypePopupInitializer.
        listener.fragment.payStatus = "0";
        listener.fragment.tvPayState.setText("待支付");
    }
}
