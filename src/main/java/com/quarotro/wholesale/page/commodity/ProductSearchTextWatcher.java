package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the product search field of ProductOverviewFragment. The typed text is kept as the
 * product name filter and the search runs from message 1 once typing pauses.
 */
class ProductSearchTextWatcher implements TextWatcher {
    final ProductOverviewFragment fragment;

    ProductSearchTextWatcher(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.categoryId = s.toString();
        // Debounce the product search: each change restarts the 500 ms delay
        this.fragment.uiHandler.removeMessages(1);
        this.fragment.uiHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
