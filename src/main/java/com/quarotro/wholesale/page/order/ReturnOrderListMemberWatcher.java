/*
 * Tracks edits to the member field of ReturnOrderListFragment, saving the text as memberKeyword
 * and rescheduling message 2 on the fragment's handler. ReturnOrderListHandler then processes it.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

class ReturnOrderListMemberWatcher implements TextWatcher {
    final ReturnOrderListFragment fragment;

    ReturnOrderListMemberWatcher(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is read from etMember rather than from s, but both hold the field's current
        // text.
        fragment.memberKeyword = fragment.etMember.getText().toString();
        // debounce the member search by 500 ms
        fragment.handler.removeMessages(2);
        // Removing the pending message first means, for example, that three keystrokes 100 ms
        // apart give one search, 500 ms after the third.
        fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


}
