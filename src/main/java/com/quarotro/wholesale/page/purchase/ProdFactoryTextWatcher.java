/*
 * Debounces factory searches: each text change copies the field's text into factoryName and
 * restarts a 500 ms wait before message 2 reaches the fragment's search handler.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

class ProdFactoryTextWatcher implements TextWatcher {
    final ProdPurchcseFragment fragment;

    ProdFactoryTextWatcher(ProdPurchcseFragment fragment) {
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
        fragment.factoryName = fragment.etFactory.getText().toString();
        // Removing first leaves only the newest pending search, so five quick keystrokes give one
        // search 500 ms after the last one.
        fragment.popupSearchHandler.removeMessages(2);
        fragment.popupSearchHandler.sendEmptyMessageDelayed(2, 500);
    }
}
