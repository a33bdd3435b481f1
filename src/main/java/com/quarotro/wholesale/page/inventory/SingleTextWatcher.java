package com.quarotro.wholesale.page.inventory;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Order number box of the stock flow: keeps the typed number in productKeyword, which is sent as\n * purOrSalesNo; message 4 reloads the flow from page 1.
 */
class SingleTextWatcher implements TextWatcher {
    final StockFlowActivity activity;

    SingleTextWatcher(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.productKeyword = s.toString();
        // Each edit cancels the pending message 4 and posts a new one, so the search runs 500 ms
        // after the last change.
        activity.uiHandler.removeMessages(4);
        activity.uiHandler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
