package com.quarotro.wholesale.page.order;

import android.view.View;

import com.zyyoona7.popup.e_2;

class OrderDetialPayAllClickListener implements View.OnClickListener {
    final OrderDetialPayTypePopupListener holder;
    final e_2 popup;

    OrderDetialPayAllClickListener(OrderDetialPayTypePopupListener orderDetialPayTypePopupListener, e_2 popup) {
        this.holder = orderDetialPayTypePopupListener;
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        this.popup.b();
        OrderDetialListFragment fragment = this.holder.fragment;
        // payStatus and the label are set together so the filter value and the shown text match.
        // Here "" goes with 全部.
        fragment.payStatus = "";
        fragment.tvPayState.setText("全部");
    }
}
