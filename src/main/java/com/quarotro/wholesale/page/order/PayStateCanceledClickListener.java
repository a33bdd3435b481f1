package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.e_2;

class PayStateCanceledClickListener implements View.OnClickListener {

    final PayTypePopupInitializer listener;
    final e_2 popup;

    PayStateCanceledClickListener(PayTypePopupInitializer listener, e_2 popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.b();
        // "4" is paired with 已取消. It must match the "4" case in PayTypePopupInitializer.
        listener.fragment.payStatus = "4";
        listener.fragment.tvPayState.setText("已取消");
    }
}
