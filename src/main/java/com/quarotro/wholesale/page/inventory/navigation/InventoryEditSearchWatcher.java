/*
 * Drives the search box on the inventory edit screen. Every text change sets the fragment's
 * keyInputActive flag. Non-empty text runs searchByText and opens the results popup under
 * etSearchInput; emptied text closes that popup if one exists.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

class InventoryEditSearchWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        InventoryEditFragment fragment = inventoryEditHolder.fragment;
        fragment.keyInputActive = true;
        if (charSequence.length() > 0) {
            fragment.searchByText(fragment.etSearchInput);
            fragment.showSearchPopupTop(fragment.etSearchInput);
        } else if (charSequence.length() == 0) {
            // searchPopupTop can still be null here, so it is dismissed only when it has been set.
            if (fragment.searchPopupTop != null) {
                fragment.searchPopupTop.dismiss();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    final InventoryEditDialogViewHandler inventoryEditHolder;

    InventoryEditSearchWatcher(InventoryEditDialogViewHandler handler) {
        this.inventoryEditHolder = handler;
    }

}
