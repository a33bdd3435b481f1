/*
 * Handles a tap on the filter popup's "all" option. It closes the popup, clears the fragment's
 * statusText to the empty string, relabels the status view and reloads the list from page one.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class ShopFilterAllListener implements View.OnClickListener {
    final ShopFilterPopupListener filterListener;
    final EasyPopup popup;

    ShopFilterAllListener(ShopFilterPopupListener filterPopupListener, EasyPopup easyPopup) {
        this.filterListener = filterPopupListener;
        this.popup = easyPopup;
    }

    @Override
    public void onClick(View view) {
        this.popup.dismiss();
        filterListener.fragment.statusText = "";
        filterListener.fragment.tvStatus.setText("全部");
        filterListener.fragment.reloadFromFirstPage();
    }
}
