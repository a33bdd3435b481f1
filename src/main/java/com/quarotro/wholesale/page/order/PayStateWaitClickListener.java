/*
 * Click handler for the "待支付" row of the pay-state popup that closes the popup and sets the
 * payStatus filter and label.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class PayStateWaitClickListener implements View.OnClickListener {

    final PayTypePopupInitializer listener;
    final EasyPopup popup;

    PayStateWaitClickListener(PayTypePopupInitializer listener, EasyPopup popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // "0" is the value the popup initializer highlights on the scan-id row, the row that
        // carries this listener.
        listener.fragment.payStatus = "0";
        listener.fragment.tvPayState.setText("待支付");
    }
}
