/*
 * Handles the unhandled choice of a state popup by closing the popup, then setting the fragment's
 * purState to "0" and its matching label.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class UnhandledChoiceListener implements View.OnClickListener {
    final StockPdOrderStateBinder owner;
    final EasyPopup popup;

    UnhandledChoiceListener(StockPdOrderStateBinder owner, EasyPopup popup) {
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        // Code and label are set together so the shown text always matches the stored state.
        owner.fragment.purState = "0";
        owner.fragment.tvPurState.setText("未处理");
    }
}
