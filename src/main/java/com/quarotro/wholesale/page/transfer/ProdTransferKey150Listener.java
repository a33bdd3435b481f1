/*
 * Feeds numeric keypad 6 into stock entry through the fragment. keyInput handles the key, and
 * applyStock puts its result into the stock and amount totals. This happens only when the dirty
 * flag is set.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.KeyEvent;
import android.view.View;

class ProdTransferKey150Listener implements View.OnClickListener {
    final ProdTransferItemBinder holder;

    ProdTransferKey150Listener(ProdTransferItemBinder prodTransferItemBinder) {
        this.holder = prodTransferItemBinder;
    }

    @Override
    public void onClick(View v) {
        // If dirty is false, keyInput is not called and the totals are not touched, because the
        // guard skips both.
        if (this.holder.fragment.dirty) {
            // Passes keyInput(KEYCODE_NUMPAD_6)'s result to applyStock along with both total views.
            this.holder.fragment.applyStock(this.holder.fragment.tvStockSum, this.holder.fragment.tvAmountSum, this.holder.fragment.keyInput(KeyEvent.KEYCODE_NUMPAD_6));
        }
    }
}
