package com.quarotro.wholesale.page.sale;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code KEYCODE_DEL and does nothing else.
 */
class SaleLeftClick67Listener implements View.OnClickListener {
    SaleLeftClick67Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(KeyEvent.KEYCODE_DEL);
    }

    final SaleLeftSkuDialogListener holder;
}
