package com.quarotro.wholesale.page.inventory;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Product box of the stock flow: keeps the typed text in customerKeyword, which message 1 searches.
 */
class ProductTextWatcher implements TextWatcher {
    final StockFlowActivity activity;

    ProductTextWatcher(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.customerKeyword = s.toString();
        // Each edit cancels the pending message 1 and posts a new one, so the search runs 500 ms
        // after the last change.
        activity.uiHandler.removeMessages(1);
        activity.uiHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
