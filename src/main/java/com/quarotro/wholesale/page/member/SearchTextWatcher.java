/*
 * Delays the staff search field. Each text change copies the field's text into staffKeyword and
 * schedules message 2 on the fragment's handler, which then shows or closes the staff popup.
 */
package com.quarotro.wholesale.page.member;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final MemberManagementFragment fragment;
    SearchTextWatcher(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        fragment.staffKeyword = fragment.etStaff.getText().toString();
        // Removing any pending message 2 first restarts the 500 ms wait. A burst of typing
        // therefore leads to one search, 500 ms after the last change.
        fragment.handler.removeMessages(2);
        fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
