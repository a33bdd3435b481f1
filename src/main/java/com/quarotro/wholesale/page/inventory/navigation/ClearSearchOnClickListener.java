/*
 * Clears the search input of the fragment held by the given InventoryEditDialogViewHandler
 * whenever the view this listener is attached to is clicked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class ClearSearchOnClickListener implements View.OnClickListener {
    final InventoryEditDialogViewHandler owner;

    ClearSearchOnClickListener(InventoryEditDialogViewHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.fragment.etSearchInput.setText("");
    }
}
