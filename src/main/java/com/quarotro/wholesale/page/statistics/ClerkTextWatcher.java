package com.quarotro.wholesale.page.statistics;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clerk search box of the handover list. The typed text becomes clerkName, and message 1
 * (CashierHandoverHandler) searches 500 ms after the last keystroke.
 */
class ClerkTextWatcher implements TextWatcher {
    final CashierHandoverFragment fragment;

    ClerkTextWatcher(CashierHandoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.clerkName = fragment.etClerk.getText().toString().trim();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
