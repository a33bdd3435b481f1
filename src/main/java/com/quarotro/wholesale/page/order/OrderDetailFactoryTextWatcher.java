/*
 * Debounces typing in the supplier field. Each change copies the field's text into factoryKeyword
 * and restarts a 500 ms delayed message 4 on the fragment's handler.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 供应商输入框 TextWatcher。
 */
class OrderDetailFactoryTextWatcher implements TextWatcher {

    final OrderDetialListFragment fragment;

    OrderDetailFactoryTextWatcher(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.factoryKeyword = fragment.etFactory.getText().toString();
        // Removing the message first keeps only one pending; for example, keys at 0, 200 and 400
        // ms deliver one message at 900 ms.
        fragment.handler.removeMessages(4);
        fragment.handler.sendEmptyMessageDelayed(4, 500);
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
