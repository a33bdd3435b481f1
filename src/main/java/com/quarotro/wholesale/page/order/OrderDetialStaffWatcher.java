/*
 * Debounces typing in the staff search field. Each text change copies etStaff's text into
 * staffKeyword and restarts a 500 ms delay for message 1 on the fragment's handler.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

class OrderDetialStaffWatcher implements TextWatcher {
    final OrderDetialListFragment fragment;

    OrderDetialStaffWatcher(OrderDetialListFragment orderDetialListFragment) {
        this.fragment = orderDetialListFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.fragment.staffKeyword = this.fragment.etStaff.getText().toString();
        // The pending message is removed before a new one is queued. Quick typing therefore sends
        // a single message 1, 500 ms after the last change.
        this.fragment.handler.removeMessages(1);
        this.fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    public void afterTextChanged(Editable s) {
    }
}
