package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class InventoryEditSecondClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler host;

    InventoryEditSecondClickListener(final InventoryEditDialogViewHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Types key 149 (NUMPAD_5) into the checked cells and tvTitle only while keyInputDecimal is set. Otherwise the click is
        // ignored.
        if (host.fragment.keyInputDecimal) {
            InventoryEditFragment.access$6700(host.fragment, host.fragment.tvTitle, InventoryEditFragment.access$2900(host.fragment, 149));
        }
    }
}
