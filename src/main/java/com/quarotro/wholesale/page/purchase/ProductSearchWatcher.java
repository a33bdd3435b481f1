package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Debounces typing in the product box: message 3 runs the product search 500 ms after the last
 * keystroke. The handler reads etProduct itself.
 */
class ProductSearchWatcher implements TextWatcher {
    final PurchaseDetialListFragment fragment;

    ProductSearchWatcher(PurchaseDetialListFragment fragment) {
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
        fragment.handler.removeMessages(3);
        fragment.handler.sendEmptyMessageDelayed(3, 500);
    }
}
