package com.quarotro.wholesale.page.statistics.sales;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clerk search box of the recharge statistics. The typed text becomes clerkId, and message 1
 * (RechargeClerkSearchCallback) searches 500 ms after the last keystroke.
 */
class ClerkTextWatcher implements TextWatcher {
    final RechargeStatisticsFragment fragment;

    ClerkTextWatcher(RechargeStatisticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.clerkId = fragment.etClerk.getText().toString().trim();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
