/*
 * Mirrors a checkbox's checked state into the fragment reached through the dialog holder, turns on
 * keypad input after every change and clears checkStockAll when this box becomes checked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.CompoundButton;

class InventoryEditCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final InventoryEditDialogViewHandler holder;

    InventoryEditCheckedChangeListener(InventoryEditDialogViewHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        InventoryEditFragment fragment = this.holder.fragment;
        fragment.skuStockEdited = isChecked;
        // keyInputDecimal is set true whether the box was checked or unchecked, so the keypad
        // click listeners that test it act after either change.
        fragment.keyInputDecimal = true;
        // Checking this option unchecks the other one.
        if (fragment.skuStockEdited) {
            fragment.checkStockAll.setChecked(false);
        }

    }
}
