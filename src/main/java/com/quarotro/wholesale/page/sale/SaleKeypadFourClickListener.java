package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Sends the fixed key code 148 to handleKeyInput. Each keypad button class passes its own code.
 */
class SaleKeypadFourClickListener implements View.OnClickListener {
    final SaleKeypadDialogListener dialogHolder;

    SaleKeypadFourClickListener(SaleKeypadDialogListener dialogListener) {
        dialogHolder = dialogListener;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.fragment.onKeyDown(148);
    }
}
