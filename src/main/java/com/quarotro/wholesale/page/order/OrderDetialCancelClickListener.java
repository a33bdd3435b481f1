package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.e_2;

class OrderDetialCancelClickListener implements View.OnClickListener {
    final OrderDetialPayTypePopupListener holder;
    final e_2 popup;

    OrderDetialCancelClickListener(OrderDetialPayTypePopupListener holder, e_2 popup) {
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.b();
        // State "4" is stored here and highlighted on the tv_pur_pay_type_card option the next
        // time the popup shows.
        holder.fragment.payStatus = "4";
        holder.fragment.tvPayState.setText("已取消");
    }
}
