/*
 * Debounces the member search. Each edit stores the current text as searchKeyword and restarts a
 * 500 ms timer on handler message 1. For example, typing "ab" quickly sends one message, 500 ms
 * after the b.
 */
package com.quarotro.wholesale.page.sale;

import android.text.Editable;
import android.text.TextWatcher;

class MemberSearchTextWatcher implements TextWatcher {
    final SaleLeftFragment fragment;

    MemberSearchTextWatcher(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.searchKeyword = fragment.edtMemberSearch.getText().toString();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
