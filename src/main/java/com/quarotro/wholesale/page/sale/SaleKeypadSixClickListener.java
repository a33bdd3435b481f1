package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Sends the fixed key code KEYCODE_NUMPAD_6 to handleKeyInput. Each keypad button class passes its own code.
 */
class SaleKeypadSixClickListener implements View.OnClickListener {
    final SaleKeypadDialogListener dialogHolder;

    SaleKeypadSixClickListener(SaleKeypadDialogListener dialogListener) {
        dialogHolder = dialogListener;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.fragment.onKeyDown(KeyEvent.KEYCODE_NUMPAD_6);
    }
}
