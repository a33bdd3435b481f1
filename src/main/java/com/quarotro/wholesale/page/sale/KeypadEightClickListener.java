package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Eight key of the SKU dialog keypad; sends key code 152 to the left fragment's input.
 */
class KeypadEightClickListener implements View.OnClickListener {
    final SaleLeftSkuDialogListener dialogListener;

    KeypadEightClickListener(SaleLeftSkuDialogListener listener) {
        dialogListener = listener;
    }

    @Override
    public void onClick(View view) {
        dialogListener.fragment.inputCount(152);
    }
}
