/*
 * Debounces staff searches: every text change copies the field's text into staffName and restarts
 * a 500 ms wait before message 1 reaches the fragment's search handler.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

class ProdStaffTextWatcher implements TextWatcher {
    final ProdPurchcseFragment fragment;

    ProdStaffTextWatcher(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.staffName = fragment.etStaff.getText().toString();
        // Removing first leaves only one pending search, so rapid typing triggers a single search
        // 500 ms after the last keystroke.
        fragment.popupSearchHandler.removeMessages(1);
        fragment.popupSearchHandler.sendEmptyMessageDelayed(1, 500);
    }
}
