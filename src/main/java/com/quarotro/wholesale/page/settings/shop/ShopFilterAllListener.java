package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import com.zyyoona7.popup.e_2;

class ShopFilterAllListener implements View.OnClickListener {
    final ShopFilterPopupListener filterListener;
    final e_2 popup;

    ShopFilterAllListener(ShopFilterPopupListener filterPopupListener, e_2 easyPopup) {
        this.filterListener = filterPopupListener;
        this.popup = easyPopup;
    }

    @Override
    public void onClick(View view) {
        this.popup.b();
        filterListener.fragment.statusText = "";
        filterListener.fragment.tvStatus.setText("全部");
        filterListener.fragment.showLoginAgainDialog();
    }
}
