package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.e_2;

class PayTypeAllClickListener implements View.OnClickListener {

    final OrderListPayPopupListener listener;
    final e_2 popup;

    PayTypeAllClickListener(OrderListPayPopupListener listener, e_2 popup) {
        this.listener = listener;
        this.popup = popup;
    }

    /**
     * The "全部" choice clears saleOrderNo to an empty string and resets the label.
     */
    @Override
    public void onClick(View v) {
        popup.b();
        listener.fragment.saleOrderNo = "";
        listener.fragment.tvPayType.setText("全部");
    }
}
