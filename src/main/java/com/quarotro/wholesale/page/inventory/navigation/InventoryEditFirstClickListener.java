package com.quarotro.wholesale.page.inventory.navigation;

import android.view.KeyEvent;
import android.view.View;

class InventoryEditFirstClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler host;

    InventoryEditFirstClickListener(final InventoryEditDialogViewHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Types key 148 (NUMPAD_4) into the checked cells and tvTitle only while keyInputDecimal is set. Otherwise the click is
        // ignored.
        if (host.fragment.keyInputDecimal) {
            host.fragment.setStockForChecked(host.fragment.tvTitle, host.fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_4));
        }
    }
}
