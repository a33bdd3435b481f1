package com.quarotro.wholesale.page.transfer;

import android.view.View;

/**
 * Runs only while dirty is set.
 */
class ProdTransferResetClickListener implements View.OnClickListener {
    final ProdTransferItemBinder holder;

    ProdTransferResetClickListener(ProdTransferItemBinder prodTransferItemBinder) {
        this.holder = prodTransferItemBinder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.fragment.dirty) {
            // keyBuffer is cleared before applyStock runs, and applyStock gets empty text in place
            // of a key value.
            this.holder.fragment.keyBuffer = "";
            this.holder.fragment.applyStock(this.holder.fragment.tvStockSum, this.holder.fragment.tvAmountSum, "");
        }
    }
}
