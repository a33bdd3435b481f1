package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Sends the fixed key code 149 to handleKeyInput. Each keypad button class passes its own code.
 */
class SaleKeypadFiveClickListener implements View.OnClickListener {
    final SaleKeypadDialogListener dialogHolder;

    SaleKeypadFiveClickListener(SaleKeypadDialogListener dialogListener) {
        dialogHolder = dialogListener;
    }

    @Override
    public void onClick(View view) {
        dialogHolder.fragment.onKeyDown(149);
    }
}
