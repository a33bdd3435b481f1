package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Sends the fixed key code 146 to handleKeyInput. Each keypad button class passes its own code.
 */
class SaleKeypadTwoClickListener implements View.OnClickListener {
    final SaleKeypadDialogListener dialogHolder;

    SaleKeypadTwoClickListener(SaleKeypadDialogListener dialogListener) {
        dialogHolder = dialogListener;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.fragment.onKeyDown(146);
    }
}
