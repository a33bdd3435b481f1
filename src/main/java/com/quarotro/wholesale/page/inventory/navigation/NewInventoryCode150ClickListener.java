/*
 * Keypad button handler for the numpad-6 key. While the fragment's needRefresh flag is true, it
 * runs the key through handleKeyInput and passes the result with tvTotal to fillStockAndTotal;
 * otherwise the click does nothing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.KeyEvent;
import android.view.View;

class NewInventoryCode150ClickListener implements View.OnClickListener {
    final NewInventoryPopupBinder holder;

    NewInventoryCode150ClickListener(NewInventoryPopupBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NewInventoryFragment fragment = this.holder.fragment;
        // A false needRefresh makes this click a no-op, so the keypad is active only while the
        // fragment keeps that flag set.
        if (fragment.needRefresh) {
            // Passes tvTotal and the result of handleKeyInput for KEYCODE_NUMPAD_6 to fillStockAndTotal.
            fragment.fillStockAndTotal(fragment.tvTotal, fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_6));
        }

    }
}
