package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Debounces typing in the product box using message 3 on the fragment's search handler. The
 * handler reads the box's text itself when the 500 ms wait ends.
 */
class ProdTextWatcher implements TextWatcher {
    final ProdPurchcseFragment fragment;

    ProdTextWatcher(ProdPurchcseFragment fragment) {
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
        fragment.popupSearchHandler.removeMessages(3);
        fragment.popupSearchHandler.sendEmptyMessageDelayed(3, 500);
    }
}
