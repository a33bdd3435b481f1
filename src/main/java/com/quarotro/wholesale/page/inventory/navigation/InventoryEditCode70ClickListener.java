/*
 * Keypad minus button handler. It runs KEYCODE_KEYPAD_MINUS through handleKeyInput and passes the
 * result with tvTitle to setStockForChecked, but only while keyInputDecimal and showEmptyStock are
 * both true.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.dialog.KeyCodeUtil;

class InventoryEditCode70ClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler holder;

    InventoryEditCode70ClickListener(InventoryEditDialogViewHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        InventoryEditFragment fragment = this.holder.fragment;
        // Unlike the digit and delete handlers, this one also needs showEmptyStock. If either flag
        // is false, the minus key has no effect.
        if (fragment.keyInputDecimal && fragment.showEmptyStock) {
            // The result of handleKeyInput for KEYCODE_KEYPAD_MINUS is passed with tvTitle to setStockForChecked.
            fragment.setStockForChecked(fragment.tvTitle, fragment.handleKeyInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS));
        }

    }
}
