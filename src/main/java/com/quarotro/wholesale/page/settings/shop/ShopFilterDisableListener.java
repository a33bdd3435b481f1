package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import com.zyyoona7.popup.e_2;

class ShopFilterDisableListener implements View.OnClickListener {
    final ShopFilterPopupListener filterListener;
    final e_2 popup;

    ShopFilterDisableListener(ShopFilterPopupListener filterPopupListener, e_2 easyPopup) {
        this.filterListener = filterPopupListener;
        this.popup = easyPopup;
    }

    @Override
    public void onClick(View view) {
        this.popup.b();
        filterListener.fragment.statusText = "0";
        filterListener.fragment.tvStatus.setText("禁用");
        filterListener.fragment.showLoginAgainDialog();
    }
}
