package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Click handler that forwards the fixed value KEYCODE_NUMPAD_6 to the owning fragment.
 */
class LeftAction150Listener implements View.OnClickListener {
    final SaleLeftSkuDialogListener owner;

    LeftAction150Listener(SaleLeftSkuDialogListener saleLeftSkuDialogListener) {
        this.owner = saleLeftSkuDialogListener;
    }

    @Override
    public void onClick(View v) {
        this.owner.fragment.inputCount(KeyEvent.KEYCODE_NUMPAD_6);
    }
}
