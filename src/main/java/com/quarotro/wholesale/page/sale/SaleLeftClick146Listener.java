package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code 146 and does nothing else.
 */
class SaleLeftClick146Listener implements View.OnClickListener {
    SaleLeftClick146Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(146);
    }

    final SaleLeftSkuDialogListener holder;
}
