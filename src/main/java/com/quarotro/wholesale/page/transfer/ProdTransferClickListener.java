package com.quarotro.wholesale.page.transfer;

import android.view.KeyEvent;
import android.view.View;

class ProdTransferClickListener implements View.OnClickListener {
    final ProdTransferItemBinder binder;

    ProdTransferClickListener(ProdTransferItemBinder prodTransferItemBinder) {
        this.binder = prodTransferItemBinder;
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing while the fragment's dirty flag is false, so stock cannot be
        // applied while input is locked.
        if (this.binder.fragment.dirty) {
            this.binder.fragment.applyStock(this.binder.fragment.tvStockSum, this.binder.fragment.tvAmountSum, this.binder.fragment.keyInput(KeyEvent.KEYCODE_NUMPAD_0));
        }
    }
}
