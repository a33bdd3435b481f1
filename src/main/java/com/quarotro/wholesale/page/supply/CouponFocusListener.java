package com.quarotro.wholesale.page.supply;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps providerName in step with the supplier name box and runs the name search (message 1 of
 * the fragment's handler) 500 ms after the last keystroke.
 */
class CouponFocusListener implements TextWatcher {

    private final SupplierFragment fragment;

    CouponFocusListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.providerName = fragment.etFactory.getText().toString();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
