/*
 * Stores each edit of the staff field in ReturnOrderListFragment's staffKeyword and reschedules
 * message 1 on the fragment's handler, so ReturnOrderListHandler runs one staff search after
 * typing pauses.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

class ReturnOrderListStaffWatcher implements TextWatcher {
    final ReturnOrderListFragment fragment;

    ReturnOrderListStaffWatcher(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is taken from etStaff itself, which matches s at this point.
        fragment.staffKeyword = fragment.etStaff.getText().toString();
        // debounce the staff search by 500 ms
        fragment.handler.removeMessages(1);
        // Clearing message 1 before posting keeps only the newest edit; e.g. edits at 0 and 300 ms
        // trigger a single search at 800 ms.
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
