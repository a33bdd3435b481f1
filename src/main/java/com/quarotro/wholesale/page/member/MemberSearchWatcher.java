package com.quarotro.wholesale.page.member;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the member name field. Like SearchTextWatcher for staff, a burst of keystrokes posts one
 * message 1, 500 ms after the last, which FragmentMessageCallback turns into a suggestion search.
 */
class MemberSearchWatcher implements TextWatcher {
    final MemberManagementFragment fragment;
    MemberSearchWatcher(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The typed text is the member filter itself, so an emptied field drops the name filter.
        fragment.memberName = fragment.etMember.getText().toString();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
