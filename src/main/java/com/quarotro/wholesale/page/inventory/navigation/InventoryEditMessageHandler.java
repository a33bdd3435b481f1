/*
 * Handles InventoryEditFragment's delayed search messages. Message 1 shows the search popup under
 * etClerk if pendingKey has text, or closes searchPopup otherwise, and then always calls
 * searchClerk. Message 2 logs an event and clears keyInputActive. It then searches etProd's text,
 * or, if the field is empty, closes topPopup and resets the search, and finally turns off the soft
 * keyboard on etProd.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.os.Handler;
import android.os.Message;

class InventoryEditMessageHandler implements Handler.Callback {
    final InventoryEditFragment fragment;

    InventoryEditMessageHandler(InventoryEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (fragment.pendingKey.length() > 0) {
                fragment.showSearchPopup(fragment.etClerk);
            } else {
                if (fragment.searchPopup != null) {
                    fragment.searchPopup.dismiss();
                }
            }
            fragment.searchClerk();
        } else if (msg.what == 2) {
            fragment.recordEvent("bth_check_import_goods");
            fragment.keyInputActive = false;
            if (fragment.etProd.getText().length() > 0) {
                fragment.searchByText(fragment.etProd);
            } else {
                if (fragment.topPopup != null) {
                    fragment.topPopup.dismiss();
                }
                fragment.resetSearchState();
            }
            fragment.disableSoftInput(fragment.etProd);
        }
        // Returning false lets the Handler's own handleMessage run as well. Any other what value
        // is ignored.
        return false;
    }
}
