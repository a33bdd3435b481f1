package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code 144 and does nothing else.
 */
class SaleLeftClick144Listener implements View.OnClickListener {
    SaleLeftClick144Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(144);
    }

    final SaleLeftSkuDialogListener holder;
}
