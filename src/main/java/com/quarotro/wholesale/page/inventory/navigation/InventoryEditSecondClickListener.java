package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class InventoryEditSecondClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler host;

    InventoryEditSecondClickListener(final InventoryEditDialogViewHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Appends v2s(149) to tvTitle only while keyInputDecimal is set. Otherwise the click is
        // ignored.
        if (host.fragment.keyInputDecimal) {
            host.fragment.append(host.fragment.tvTitle, host.fragment.v2s(149));
        }
    }
}
