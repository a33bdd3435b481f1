package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

/**
 * Any check change, on or off, recomputes the batch selection. The new state isChecked is not read.
 */
class ProdStockCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ProdStockFragment fragment;

    ProdStockCheckedListener(final ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.updateBatchSelection();
    }
}
