/*
 * Attaches the amount watcher while its field has focus and detaches it when focus leaves. Text
 * set while a row is rebound therefore never reaches the expend item; only typing in the focused
 * field does.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;
import android.view.View;

import com.quarotro.wholesale.widget.ClearEditText;

class ExpendAmountFocusListener implements View.OnFocusChangeListener {
    final ClearEditText view;
    final ExpendAdapter adapter;
    final TextWatcher watcher;

    ExpendAmountFocusListener(ExpendAdapter adapter, ClearEditText view, TextWatcher watcher) {
        this.adapter = adapter;
        this.view = view;
        this.watcher = watcher;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.addTextChangedListener(watcher);
        } else {
            view.removeTextChangedListener(watcher);
        }
    }
}
