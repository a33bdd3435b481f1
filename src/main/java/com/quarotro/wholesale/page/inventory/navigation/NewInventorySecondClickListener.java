package com.quarotro.wholesale.page.inventory.navigation;

import android.view.KeyEvent;
import android.view.View;

class NewInventorySecondClickListener implements View.OnClickListener {
    final NewInventoryPopupBinder host;

    NewInventorySecondClickListener(final NewInventoryPopupBinder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Types key 149 (NUMPAD_5) into tvTotal's cells only while needRefresh is set. Otherwise nothing happens.
        if (host.fragment.needRefresh) {
            host.fragment.fillStockAndTotal(host.fragment.tvTotal, host.fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_5));
        }
    }
}
