package com.quarotro.wholesale.page.sale;

import android.view.View;

/**
 * Forwards the click to the fragment with the fixed code 67 and does nothing else.
 */
class SaleLeftClick67Listener implements View.OnClickListener {
    SaleLeftClick67Listener(SaleLeftSkuDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.fragment.inputCount(67);
    }

    final SaleLeftSkuDialogListener holder;
}
