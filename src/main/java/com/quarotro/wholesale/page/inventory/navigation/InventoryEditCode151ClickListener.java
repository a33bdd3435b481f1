package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

/**
 * Handles key 151 on the dialog. It only acts while the fragment's keyInputDecimal is true.
 */
class InventoryEditCode151ClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler holder;

    InventoryEditCode151ClickListener(InventoryEditDialogViewHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        InventoryEditFragment fragment = this.holder.fragment;
        if (fragment.keyInputDecimal) {
            // The result of handleKeyInput for 151 is passed with tvTitle to setStockForChecked.
            fragment.setStockForChecked(fragment.tvTitle, fragment.handleKeyInput(151));
        }

    }
}
