/*
 * Adds the remark watcher when the remark field gains focus and removes it when focus leaves. Only
 * typing in that field, not text set while binding, updates the item's remark.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;
import android.view.View;

import com.quarotro.wholesale.widget.ClearEditText;

class ExpendRemarkFocusListener implements View.OnFocusChangeListener {
    final ClearEditText view;
    final ExpendAdapter adapter;
    final TextWatcher watcher;

    ExpendRemarkFocusListener(ExpendAdapter adapter, ClearEditText view, TextWatcher watcher) {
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
