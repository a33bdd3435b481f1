/*
 * Debounces member typing. Each change saves the text in memberKeyword and restarts a 500 ms
 * delayed message 2, which OrderListSearchHandler handles.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 会员输入框 TextWatcher。
 */
class OrderListMemberTextWatcher implements TextWatcher {

    final OrderListFragment fragment;

    OrderListMemberTextWatcher(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.memberKeyword = fragment.etMember.getText().toString();
        // Removing the message before re-sending leaves one pending message; for example, keys at
        // 0 and 300 ms deliver it at 800 ms.
        fragment.uiHandler.removeMessages(2);
        fragment.uiHandler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
