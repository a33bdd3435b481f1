/*
 * Debounces typing in the left fragment's member search box by saving the text as searchKeyword
 * and restarting a 500 ms delay for message 1 on the fragment's handler.
 */
package com.quarotro.wholesale.page.returns;

import android.text.Editable;
import android.text.TextWatcher;

class LeftSearchTextWatcher implements TextWatcher {
    final ReturnLeftFragment fragment;

    LeftSearchTextWatcher(ReturnLeftFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i2, int i3) {
        fragment.searchKeyword = fragment.edtMemberSearch.getText().toString();
        // Example: three letters typed 200 ms apart yield one message, sent 500 ms after the last
        // letter.
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500L);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
