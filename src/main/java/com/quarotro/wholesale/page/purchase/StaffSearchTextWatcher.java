/*
 * Debounces staff search typing. Each change records the current text and reschedules message 2 to
 * run after 500 ms, so only the last change in a burst triggers a search.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.Editable;
import android.text.TextWatcher;

/** 员工搜索 输入监听器 */
class StaffSearchTextWatcher implements TextWatcher {
    final PurchcseOrderFragment fragment;

    StaffSearchTextWatcher(PurchcseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.staffSearchKey = fragment.etStaff.getText().toString();
        // Removing the pending message first means that three letters typed within 500 ms produce
        // one message, 500 ms after the third letter.
        fragment.handler.removeMessages(2);
        fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
