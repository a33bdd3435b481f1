package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code KEYCODE_NUMPAD_4 and does nothing else.
 */
class SaleLeftClick148Listener implements View.OnClickListener {
    SaleLeftClick148Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(KeyEvent.KEYCODE_NUMPAD_4);
    }

    final SaleLeftSkuDialogListener holder;
}
