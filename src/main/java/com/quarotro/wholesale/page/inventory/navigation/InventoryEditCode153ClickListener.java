/*
 * Keypad button handler for the numpad-9 key. When the fragment's keyInputDecimal flag is set, it
 * runs the key through handleKeyInput and passes the result with tvTitle to setStockForChecked;
 * otherwise the click is ignored.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.KeyEvent;
import android.view.View;

class InventoryEditCode153ClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler holder;

    InventoryEditCode153ClickListener(InventoryEditDialogViewHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        InventoryEditFragment fragment = this.holder.fragment;
        // A false keyInputDecimal makes the click a no-op. InventoryEditCheckedChangeListener is
        // one place that sets it true.
        if (fragment.keyInputDecimal) {
            // The result of handleKeyInput for KEYCODE_NUMPAD_9 is passed with tvTitle to setStockForChecked.
            fragment.setStockForChecked(fragment.tvTitle, fragment.handleKeyInput(KeyEvent.KEYCODE_NUMPAD_9));
        }

    }
}
