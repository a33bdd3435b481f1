/*
 * Live product search for the new inventory screen. Any text change sets keepFlag. Non-empty text
 * runs searchProduct and opens the drop-down popup under etSearch; an emptied box closes that
 * popup.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

class NewInventorySearchWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        NewInventoryFragment fragment = newInventoryHolder.fragment;
        fragment.keepFlag = true;
        if (s.length() > 0) {
            fragment.searchProduct(fragment.etSearch);
            fragment.showDrowMenuPopup(fragment.etSearch);
        } else if (s.length() == 0) {
            // searchPopup may still be null here, so it is dismissed only when it exists.
            if (fragment.searchPopup != null) {
                fragment.searchPopup.dismiss();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    final NewInventoryPopupBinder newInventoryHolder;

    NewInventorySearchWatcher(NewInventoryPopupBinder handler) {
        this.newInventoryHolder = handler;
    }

}
