/*
 * Handles the handled choice of a state popup by closing the popup, then setting the fragment's
 * purState code and its label.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class HandledChoiceListener implements View.OnClickListener {
    final StockPdOrderStateBinder owner;
    final EasyPopup popup;

    HandledChoiceListener(StockPdOrderStateBinder owner, EasyPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // Code "1" goes with this label; UnhandledChoiceListener sets "0", and both change code
        // and label together.
        owner.fragment.purState = "1";
        owner.fragment.tvPurState.setText("已处理");
    }
}
