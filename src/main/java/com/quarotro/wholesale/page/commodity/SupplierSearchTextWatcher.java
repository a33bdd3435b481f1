/*
 * Debounces typing in the supplier field: each change stores the text as factoryKeyword and
 * reschedules message 2 on uiHandler, which runs the supplier lookup.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;

class SupplierSearchTextWatcher implements TextWatcher {
    final ProductOverviewFragment fragment;

    SupplierSearchTextWatcher(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Text starting with an upper-case letter at position 0 clears the field
            if (s.length() > 0 && start == 0 && before == 0 && Character.isUpperCase(s.charAt(0))) {
                // The early return skips both the keyword update and the queued search for this
                // change; the catch only logs an exception from the check or the clear.
                this.fragment.etFactory.setText("");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.fragment.factoryKeyword = s.toString();
        // Debounce the supplier search
        this.fragment.uiHandler.removeMessages(2);
        // Removing first means that typing "ab" quickly leaves a single message, which is handled
        // 500 ms after the last key.
        this.fragment.uiHandler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
