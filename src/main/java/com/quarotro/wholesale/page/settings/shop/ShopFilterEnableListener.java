package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import com.zyyoona7.popup.e_2;

class ShopFilterEnableListener implements View.OnClickListener {
    final ShopFilterPopupListener filterListener;
    final e_2 popup;

    ShopFilterEnableListener(ShopFilterPopupListener filterPopupListener, e_2 easyPopup) {
        this.filterListener = filterPopupListener;
        this.popup = easyPopup;
    }

    @Override
    public void onClick(View view) {
        this.popup.b();
        filterListener.fragment.statusText = "1";
        filterListener.fragment.tvStatus.setText("启用");
        filterListener.fragment.showLoginAgainDialog();
    }
}
