package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Product field of the new-inventory page: opens the result popup beside the field and runs the
 * product search (message 2) 500 ms after the last keystroke. A scanned code filled in by the page
 * itself is searched as a scan, so it schedules nothing here.
 */
class NewInventoryProdWatcher implements TextWatcher {
    final NewInventoryFragment fragment;

    NewInventoryProdWatcher(NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (fragment.isFromScan) {
            return;
        }
        if (s.length() > 0) {
            fragment.showTopSmallPopup(fragment.etProd);
        }
        fragment.handler.removeMessages(2);
        fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
