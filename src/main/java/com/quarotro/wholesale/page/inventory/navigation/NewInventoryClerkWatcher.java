package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clerk field of the new-inventory page: keeps the typed text and runs the clerk search (message 1)
 * 500 ms after the last keystroke.
 */
class NewInventoryClerkWatcher implements TextWatcher {
    final NewInventoryFragment fragment;

    NewInventoryClerkWatcher(NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.pendingKey = s.toString();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
