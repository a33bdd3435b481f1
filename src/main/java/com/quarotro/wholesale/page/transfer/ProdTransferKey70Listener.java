package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.dialog.KeyCodeUtil;

/**
 * Requires both dirty and allowNegative, unlike the other key listeners, which check only dirty.
 */
class ProdTransferKey70Listener implements View.OnClickListener {
    final ProdTransferItemBinder holder;

    ProdTransferKey70Listener(ProdTransferItemBinder prodTransferItemBinder) {
        this.holder = prodTransferItemBinder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.fragment.dirty && this.holder.fragment.allowNegative) {
            // Passes keyInput(KEYCODE_KEYPAD_MINUS)'s result to applyStock along with both total views.
            this.holder.fragment.applyStock(this.holder.fragment.tvStockSum, this.holder.fragment.tvAmountSum, this.holder.fragment.keyInput(KeyCodeUtil.KEYCODE_KEYPAD_MINUS));
        }
    }
}
