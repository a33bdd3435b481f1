package com.quarotro.wholesale.page.statistics.sales;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Member search box of the operating profit screen. The typed text becomes memberKeyword, and
 * message 1 (OperatingProfitHandlerCallback) searches 500 ms after the last keystroke.
 */
class CouponCheckListener implements TextWatcher {
    final OperatingProfitFragment fragment;

    CouponCheckListener(OperatingProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.memberKeyword = fragment.etMember.getText().toString().trim();
        fragment.uiHandler.removeMessages(1);
        fragment.uiHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
