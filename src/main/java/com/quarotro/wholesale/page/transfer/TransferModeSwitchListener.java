/*
 * Switches the transfer screen between two dispatch modes. Checked sets dispatchType 2 with one
 * pair of labels on tvPurchaseComit and tvTransferShop, unchecked sets 1 with the other pair, and
 * both cases reload the fragment.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.CompoundButton;

class TransferModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ProdTransferFragment fragment;

    TransferModeSwitchListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ProdTransferFragment prodTransferFragment;
        // i starts at 1 and only the checked branch raises it to 2, so the unchecked case stores
        // 1.
        int i = 1;
        if (isChecked) {
            this.fragment.tvPurchaseComit.setText("调货");
            this.fragment.tvTransferShop.setText("调出店");
            prodTransferFragment = this.fragment;
            i = 2;
        } else {
            this.fragment.tvPurchaseComit.setText("配货");
            this.fragment.tvTransferShop.setText("接收店");
            prodTransferFragment = this.fragment;
        }
        prodTransferFragment.dispatchType = i;
        this.fragment.onRefresh();
    }
}
