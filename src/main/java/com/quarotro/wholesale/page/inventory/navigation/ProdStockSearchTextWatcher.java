/*
 * Debounces product keyword edits. Each change stores the text and reposts handler message 1 500
 * ms later, so the message fires only after typing pauses.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

class ProdStockSearchTextWatcher implements TextWatcher {
    final ProdStockFragment fragment;

    ProdStockSearchTextWatcher(final ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While showCostFlag is set, edits are ignored and productKeyword keeps its old value.
        if (fragment.showCostFlag) {
            return;
        }
        fragment.productKeyword = s.toString();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
