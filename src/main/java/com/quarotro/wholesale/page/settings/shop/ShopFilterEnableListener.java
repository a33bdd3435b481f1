/*
 * Handles a tap on the filter popup's enabled option. It closes the popup, sets the fragment's
 * statusText to "1", which ShopFilterPopupListener pairs with tv_type_open, relabels the status
 * view and reloads from page one.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class ShopFilterEnableListener implements View.OnClickListener {
    final ShopFilterPopupListener filterListener;
    final EasyPopup popup;

    ShopFilterEnableListener(ShopFilterPopupListener filterPopupListener, EasyPopup easyPopup) {
        this.filterListener = filterPopupListener;
        this.popup = easyPopup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        filterListener.fragment.statusText = "1";
        filterListener.fragment.tvStatus.setText("启用");
        filterListener.fragment.reloadFromFirstPage();
    }
}
