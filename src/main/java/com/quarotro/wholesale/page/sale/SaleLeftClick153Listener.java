package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code 153 and does nothing else.
 */
class SaleLeftClick153Listener implements View.OnClickListener {
    SaleLeftClick153Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(153);
    }

    final SaleLeftSkuDialogListener holder;
}
