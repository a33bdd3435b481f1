/*
 * Click handler for the "全部" row of the pay-state popup: it closes the popup, clears the payStatus
 * filter and resets the label.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class PayStateAllClickListener implements View.OnClickListener {

    final PayTypePopupInitializer listener;
    final EasyPopup popup;

    PayStateAllClickListener(PayTypePopupInitializer listener, EasyPopup popup) {
        this.listener = listener;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // An empty payStatus is the value the popup initializer highlights on the all row when it
        // reopens.
        listener.fragment.payStatus = "";
        listener.fragment.tvPayState.setText("全部");
    }
}
