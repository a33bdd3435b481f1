/*
 * Debounces typing in the staff field. Each change copies the text into staffKeyword and restarts
 * a 500 ms delayed message 1 on uiHandler.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 导购输入框 TextWatcher。
 */
class OrderListStaffTextWatcher implements TextWatcher {

    final OrderListFragment fragment;

    OrderListStaffTextWatcher(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.staffKeyword = fragment.etStaff.getText().toString();
        // Clearing before re-sending keeps one pending message; for example, keys at 0, 100 and
        // 200 ms deliver it at 700 ms.
        fragment.uiHandler.removeMessages(1);
        fragment.uiHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
