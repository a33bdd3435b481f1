/*
 * Debounces the product field: edits do no work themselves and only reschedule message 3 on the
 * fragment's handler, which acts once typing pauses.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 商品输入框 TextWatcher。
 */
class OrderDetailProductTextWatcher implements TextWatcher {
    final OrderDetialListFragment fragment;

    OrderDetailProductTextWatcher(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Debounce: message 3 reads etProduct itself, 500 ms after typing stops.
        fragment.handler.removeMessages(3);
        // Because the earlier message was just removed, two keys typed 200 ms apart yield one
        // message, due 500 ms after the second.
        fragment.handler.sendEmptyMessageDelayed(3, 500);
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
