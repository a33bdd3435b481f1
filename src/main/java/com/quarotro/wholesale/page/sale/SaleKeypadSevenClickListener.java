package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Sends the fixed key code 151 to handleKeyInput. Each keypad button class passes its own code.
 */
class SaleKeypadSevenClickListener implements View.OnClickListener {
    final SaleKeypadDialogListener dialogHolder;

    SaleKeypadSevenClickListener(SaleKeypadDialogListener dialogListener) {
        dialogHolder = dialogListener;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.fragment.onKeyDown(151);
    }
}
