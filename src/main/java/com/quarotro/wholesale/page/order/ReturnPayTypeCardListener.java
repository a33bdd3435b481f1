/*
 * Choosing this popup option closes the popup, sets payType to "2" and shows the option's label in
 * tvPayType. When the popup opens again, tv_pur_pay_type_card is highlighted.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class ReturnPayTypeCardListener implements View.OnClickListener {
    final ReturnPayTypePopupCallback callback;
    final EasyPopup easyPopup;

    ReturnPayTypeCardListener(ReturnPayTypePopupCallback returnPayTypePopupCallback, EasyPopup easyPopup) {
        this.callback = returnPayTypePopupCallback;
        this.easyPopup = easyPopup;
    }

    public void onClick(View v) {
        this.easyPopup.dismiss();
        this.callback.fragment.payType = "2";
        this.callback.fragment.tvPayType.setText("刷卡");
    }
}
