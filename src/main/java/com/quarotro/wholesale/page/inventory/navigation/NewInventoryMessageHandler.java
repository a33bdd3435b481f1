/*
 * Handles NewInventoryFragment's delayed search messages. Message 1 shows the search popup under
 * etClerk if pendingKey has text, or closes popupWindow if not, and calls searchClerk in both
 * cases. Message 2 logs an event and clears keepFlag. It then searches etProd's text, or, if the
 * field is empty, closes searchSmallPopup and resets the search, and last turns off the soft
 * keyboard on etProd.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.os.Handler;
import android.os.Message;

class NewInventoryMessageHandler implements Handler.Callback {
    final NewInventoryFragment fragment;

    NewInventoryMessageHandler(NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (fragment.pendingKey.length() > 0) {
                fragment.showSearchPopup(fragment.etClerk);
            } else {
                if (fragment.popupWindow != null) {
                    fragment.popupWindow.dismiss();
                }
            }
            fragment.searchClerk();
        } else if (msg.what == 2) {
            fragment.recordEvent("bth_check_import_goods");
            fragment.keepFlag = false;
            if (fragment.etProd.getText().length() > 0) {
                fragment.searchProduct(fragment.etProd);
            } else {
                if (fragment.searchSmallPopup != null) {
                    fragment.searchSmallPopup.dismiss();
                }
                fragment.resetSearchState();
            }
            fragment.disableSoftInput(fragment.etProd);
        }
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }
}
