package com.quarotro.wholesale.page.transfer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Product search box of the received orders. Each edit cancels the pending message 2 on the
 * fragment's handler and posts a new one 500 ms later, so the handler runs once typing pauses.
 */
class ProductSearchWatcher implements TextWatcher {
    final TransferGetOrderFragment fragment;

    ProductSearchWatcher(TransferGetOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.handler.removeMessages(2);
        fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
