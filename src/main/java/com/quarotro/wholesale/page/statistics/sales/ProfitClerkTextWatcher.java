package com.quarotro.wholesale.page.statistics.sales;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clerk search box of the operating profit screen. The typed text becomes clerkKeyword, and message 2 (OperatingProfitHandlerCallback) searches
 * 500 ms after the last keystroke.
 */
class ProfitClerkTextWatcher implements TextWatcher {
    final OperatingProfitFragment fragment;

    ProfitClerkTextWatcher(OperatingProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.clerkKeyword = fragment.etClerk.getText().toString().trim();
        fragment.uiHandler.removeMessages(2);
        fragment.uiHandler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
