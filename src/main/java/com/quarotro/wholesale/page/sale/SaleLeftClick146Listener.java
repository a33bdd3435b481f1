package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code KEYCODE_NUMPAD_2 and does nothing else.
 */
class SaleLeftClick146Listener implements View.OnClickListener {
    SaleLeftClick146Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(KeyEvent.KEYCODE_NUMPAD_2);
    }

    final SaleLeftSkuDialogListener holder;
}
