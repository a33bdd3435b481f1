/*
 * Debounces typing in the member search field. Each text change copies etMember's text into
 * memberKeyword and restarts a 500 ms delay for message 2 on the fragment's handler.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

class OrderDetialMemberWatcher implements TextWatcher {
    final OrderDetialListFragment fragment;

    OrderDetialMemberWatcher(OrderDetialListFragment orderDetialListFragment) {
        this.fragment = orderDetialListFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.memberKeyword = this.fragment.etMember.getText().toString();
        // The pending message is removed before a new one is queued. Typing three characters
        // quickly therefore sends one message 2, 500 ms after the last keystroke.
        this.fragment.handler.removeMessages(2);
        this.fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    public void afterTextChanged(Editable s) {
    }
}
