/*
 * Debounces staff search in the return order detail fragment. Each text change copies the staff
 * field into staffKeyword and reschedules message 1 on the fragment's handler half a second later.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

class ReturnOrderStaffTextWatcher implements TextWatcher {
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderStaffTextWatcher(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is read from etStaff rather than from s, so it matches the field's full
        // current text.
        fragment.staffKeyword = fragment.etStaff.getText().toString();
        fragment.messageHandler.removeMessages(1);
        // Removing and then re-posting means only the last change in a burst fires. For example,
        // keys typed 200 ms apart delay the search until 500 ms after the final key.
        fragment.messageHandler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
