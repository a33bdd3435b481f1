package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Eight key of the SKU dialog keypad; sends key code KEYCODE_NUMPAD_8 to the left fragment's input.
 */
class KeypadEightClickListener implements View.OnClickListener {
    final SaleLeftSkuDialogListener dialogListener;

    KeypadEightClickListener(SaleLeftSkuDialogListener listener) {
        dialogListener = listener;
    }

    @Override
    public void onClick(View view) {
        dialogListener.fragment.inputCount(KeyEvent.KEYCODE_NUMPAD_8);
    }
}
