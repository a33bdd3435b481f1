package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code 147 and does nothing else.
 */
class SaleLeftClick147Listener implements View.OnClickListener {
    SaleLeftClick147Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(147);
    }

    final SaleLeftSkuDialogListener holder;
}
