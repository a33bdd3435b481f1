package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Sends the fixed key code KEYCODE_NUMPAD_5 to handleKeyInput. Each keypad button class passes its own code.
 */
class SaleKeypadFiveClickListener implements View.OnClickListener {
    final SaleKeypadDialogListener dialogHolder;

    SaleKeypadFiveClickListener(SaleKeypadDialogListener dialogListener) {
        dialogHolder = dialogListener;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.fragment.onKeyDown(KeyEvent.KEYCODE_NUMPAD_5);
    }
}
