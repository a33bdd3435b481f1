/*
 * Debounces typing in ReturnRightFragment's member field: each edit stores etMember's text in
 * memberKeyword, then reposts handler message 1.
 */
package com.quarotro.wholesale.page.returns;

import android.text.Editable;
import android.text.TextWatcher;

class MemberTextWatcher implements TextWatcher {
    final ReturnRightFragment fragment;

    MemberTextWatcher(ReturnRightFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        fragment.memberKeyword = fragment.etMember.getText().toString();
        // Cancelling the pending message first means a burst of edits yields one message 1, 500 ms
        // after the last change.
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500L);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
