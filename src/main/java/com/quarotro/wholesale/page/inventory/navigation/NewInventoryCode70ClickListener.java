/*
 * Keypad minus button handler. It runs KEYCODE_KEYPAD_MINUS through handleKeyInput and passes the
 * result with tvTotal to fillStockAndTotal, but only while needRefresh and showStockColumn are
 * both true.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.dialog.KeyCodeUtil;

class NewInventoryCode70ClickListener implements View.OnClickListener {
    final NewInventoryPopupBinder holder;

    NewInventoryCode70ClickListener(NewInventoryPopupBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        NewInventoryFragment fragment = this.holder.fragment;
        // Unlike the digit and delete handlers, this one also needs showStockColumn. If either
        // flag is false, the minus key is ignored.
        if (fragment.needRefresh && fragment.showStockColumn) {
            // Passes tvTotal and the result of handleKeyInput for KEYCODE_KEYPAD_MINUS to fillStockAndTotal.
            fragment.fillStockAndTotal(fragment.tvTotal, fragment.handleKeyInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS));
        }

    }
}
