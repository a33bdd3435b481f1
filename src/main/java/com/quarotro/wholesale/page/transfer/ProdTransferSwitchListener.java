/*
 * Handles the price-check switch. Turning it on also unchecks checkAllPrice, so this handler never
 * leaves the switch and the all-price box both on.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.CompoundButton;

/**
 * Mirrors the switch into isPriceCheck and sets dirty, which enables the key listeners.
 */
class ProdTransferSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ProdTransferItemBinder holder;

    ProdTransferSwitchListener(ProdTransferItemBinder prodTransferItemBinder) {
        this.holder = prodTransferItemBinder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.fragment.isPriceCheck = isChecked;
        // dirty is set whether the switch goes on or off.
        this.holder.fragment.dirty = true;
        if (this.holder.fragment.isPriceCheck) {
            // Turning the switch off leaves checkAllPrice unchanged.
            this.holder.fragment.checkAllPrice.setChecked(false);
        }
    }
}
