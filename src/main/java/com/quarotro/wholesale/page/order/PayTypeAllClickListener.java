package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class PayTypeAllClickListener implements View.OnClickListener {

    final OrderListPayPopupListener listener;
    final EasyPopup popup;

    PayTypeAllClickListener(OrderListPayPopupListener listener, EasyPopup popup) {
        this.listener = listener;
        this.popup = popup;
    }

    /**
     * The "全部" choice clears payType to an empty string and resets the label.
     */
    @Override
    public void onClick(View v) {
        popup.dismiss();
        listener.fragment.payType = "";
        listener.fragment.tvPayType.setText("全部");
    }
}
