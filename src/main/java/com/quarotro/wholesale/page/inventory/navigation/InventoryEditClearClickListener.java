/*
 * Handles the clear key of the inventory edit dialog's keypad: it empties the fragment's
 * numberInput and passes an empty string, with tvTitle, to setStockForChecked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

/**
 * ComponentName:com.quarotro.wholesale.page.inventory.navigation
 * <p>
 * Description: 清空
 */
class InventoryEditClearClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler holder;
    InventoryEditClearClickListener(InventoryEditDialogViewHandler holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
            // When keyInputDecimal is false the click is ignored, so numberInput and the title
            // view keep their current values.
            if (holder.fragment.keyInputDecimal) {
                holder.fragment. numberInput = "";
                holder.fragment.setStockForChecked(holder.fragment.tvTitle, "");
            }
        }
}
