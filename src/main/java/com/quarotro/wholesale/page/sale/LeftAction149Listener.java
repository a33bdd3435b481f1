package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Click handler that forwards the fixed value KEYCODE_NUMPAD_5 to the owning fragment; the other left-action
 * listeners differ only in this value.
 */
class LeftAction149Listener implements View.OnClickListener {
    final SaleLeftSkuDialogListener owner;

    LeftAction149Listener(SaleLeftSkuDialogListener saleLeftSkuDialogListener) {
        this.owner = saleLeftSkuDialogListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.fragment.inputCount(KeyEvent.KEYCODE_NUMPAD_5);
    }
}
