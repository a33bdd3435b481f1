package com.quarotro.wholesale.page.statistics.sales;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Product search box of the sales list. Message 3 (ProductSearchMessageHandler) reads the box and
 * searches 500 ms after the last keystroke.
 */
class ProductSearchTextWatcher implements TextWatcher {
    final ProdSaleListFragment fragment;

    ProductSearchTextWatcher(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.handler.removeMessages(3);
        fragment.handler.sendEmptyMessageDelayed(3, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
