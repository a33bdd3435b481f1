/*
 * Choosing this popup option closes the popup, clears payType to the empty string and shows its
 * label in tvPayType. The next time the popup opens, tv_pur_pay_type_all is highlighted.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class ReturnPayTypeAllListener implements View.OnClickListener {
    final ReturnPayTypePopupCallback callback;
    final EasyPopup easyPopup;

    ReturnPayTypeAllListener(ReturnPayTypePopupCallback returnPayTypePopupCallback, EasyPopup easyPopup) {
        this.callback = returnPayTypePopupCallback;
        this.easyPopup = easyPopup;
    }

    public void onClick(View v) {
        this.easyPopup.dismiss();
        this.callback.fragment.payType = "";
        this.callback.fragment.tvPayType.setText("全部");
    }
}
