/*
 * Click handler for the "已取消" row of the pay-state popup: it closes the popup and sets the
 * payStatus filter and its label.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class PayStateCanceledClickListener implements View.OnClickListener {

    final PayTypePopupInitializer listener;
    final EasyPopup popup;

    PayStateCanceledClickListener(PayTypePopupInitializer listener, EasyPopup popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // "4" is the value the popup initializer highlights on the card-id row, the row this
        // listener is bound to.
        listener.fragment.payStatus = "4";
        listener.fragment.tvPayState.setText("已取消");
    }
}
