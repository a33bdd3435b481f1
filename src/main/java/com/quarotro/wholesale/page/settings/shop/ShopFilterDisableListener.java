/*
 * Handles a tap on the filter popup's disabled option. It closes the popup, sets the fragment's
 * statusText to "0", which ShopFilterPopupListener pairs with tv_type_close, relabels the status
 * view and reloads from page one.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class ShopFilterDisableListener implements View.OnClickListener {
    final ShopFilterPopupListener filterListener;
    final EasyPopup popup;

    ShopFilterDisableListener(ShopFilterPopupListener filterPopupListener, EasyPopup easyPopup) {
        this.filterListener = filterPopupListener;
        this.popup = easyPopup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        filterListener.fragment.statusText = "0";
        filterListener.fragment.tvStatus.setText("禁用");
        filterListener.fragment.reloadFromFirstPage();
    }
}
