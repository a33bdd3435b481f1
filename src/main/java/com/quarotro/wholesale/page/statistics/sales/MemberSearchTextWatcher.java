/*
 * Keeps ProdSaleListFragment's factoryKeyword in step with the member input and schedules a
 * delayed handler message once typing pauses.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.text.Editable;
import android.text.TextWatcher;

class MemberSearchTextWatcher implements TextWatcher {
    final ProdSaleListFragment fragment;

    MemberSearchTextWatcher(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads the whole current text from etMember on each change.
        fragment.factoryKeyword = fragment.etMember.getText().toString();
        // Debounce: restart the delayed search message
        fragment.handler.removeMessages(2);
        // For example, three keystrokes 200 ms apart leave one message, sent 500 ms after the
        // last.
        fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
