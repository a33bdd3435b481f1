/*
 * Click handler for the "已支付" row of the pay-state popup that closes the popup and sets the
 * payStatus filter and label.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class PayStatePaidClickListener implements View.OnClickListener {

    final PayTypePopupInitializer listener;
    final EasyPopup popup;

    PayStatePaidClickListener(PayTypePopupInitializer listener, EasyPopup popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // "2" is the value the popup initializer highlights on the cash-id row, the row that
        // carries this listener.
        listener.fragment.payStatus = "2";
        listener.fragment.tvPayState.setText("已支付");
    }
}
