package com.quarotro.wholesale.page.inventory;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Member box of the stock flow: keeps the typed text in flowDetailId, which message 3 searches.
 */
class MemberTextWatcher implements TextWatcher {
    final StockFlowActivity activity;

    MemberTextWatcher(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.flowDetailId = s.toString();
        // Each edit cancels the pending message 3 and posts a new one, so the search runs 500 ms
        // after the last change.
        activity.uiHandler.removeMessages(3);
        activity.uiHandler.sendEmptyMessageDelayed(3, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
