/*
 * Debounces member search in the return order detail fragment. Each text change copies the member
 * field into memberKeyword and reschedules message 2 on the fragment's handler half a second
 * later.
 */
package com.quarotro.wholesale.page.order;

import android.text.Editable;
import android.text.TextWatcher;

class ReturnOrderMemberTextWatcher implements TextWatcher {
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderMemberTextWatcher(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The keyword is read from etMember rather than from s, so it matches the field's full
        // current text.
        fragment.memberKeyword = fragment.etMember.getText().toString();
        fragment.messageHandler.removeMessages(2);
        // Removing and then re-posting means only the last change in a burst fires. For example,
        // keys typed 200 ms apart delay the search until 500 ms after the final key.
        fragment.messageHandler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
