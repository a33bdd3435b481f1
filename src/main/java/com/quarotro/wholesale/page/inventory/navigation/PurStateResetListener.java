/*
 * Resets the purState filter on click: it closes the popup, sets the fragment's purState to the
 * empty string, and shows the fixed label "全部" in tvPurState.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.zyyoona7.popup.EasyPopup;

class PurStateResetListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        popup.dismiss();
        stockPdOrderHolder.fragment.purState = "";
        stockPdOrderHolder.fragment.tvPurState.setText("全部");
    }

    final StockPdOrderStateBinder stockPdOrderHolder;
    final EasyPopup popup;

    PurStateResetListener(StockPdOrderStateBinder handler, EasyPopup ep) {
        this.stockPdOrderHolder = handler;
        this.popup = ep;
    }

}
