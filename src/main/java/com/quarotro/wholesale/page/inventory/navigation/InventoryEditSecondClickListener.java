package com.quarotro.wholesale.page.inventory.navigation;

import android.view.KeyEvent;
import android.view.View;

class InventoryEditSecondClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler host;

    InventoryEditSecondClickListener(final InventoryEditDialogViewHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Types key 149 (NUMPAD_5) into the checked cells and tvTitle only while keyInputDecimal is set. Otherwise the click is
        // ignored.
        if (host.fragment.keyInputDecimal) {
            host.fragment.setStockForChecked(host.fragment.tvTitle, host.fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_5));
        }
    }
}
