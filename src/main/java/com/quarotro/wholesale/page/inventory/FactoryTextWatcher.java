package com.quarotro.wholesale.page.inventory;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Supplier box of the stock flow: keeps the typed text in flowSearchKey, which message 2 searches.
 */
class FactoryTextWatcher implements TextWatcher {
    final StockFlowActivity activity;

    FactoryTextWatcher(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.flowSearchKey = s.toString();
        // Each edit cancels the pending message 2 and posts a new one, so the search runs 500 ms
        // after the last change.
        activity.uiHandler.removeMessages(2);
        activity.uiHandler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
