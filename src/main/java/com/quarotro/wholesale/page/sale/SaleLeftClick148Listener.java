package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code 148 and does nothing else.
 */
class SaleLeftClick148Listener implements View.OnClickListener {
    SaleLeftClick148Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(148);
    }

    final SaleLeftSkuDialogListener holder;
}
