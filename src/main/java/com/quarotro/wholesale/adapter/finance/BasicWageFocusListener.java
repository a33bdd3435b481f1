/*
 * Attaches the basic-wage TextWatcher only while its field has focus and detaches it on blur. Text
 * that StaffWageAdapter sets during binding, while the field is unfocused, is therefore not
 * written back to the staff item.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;
import android.view.View;

import com.quarotro.wholesale.widget.ClearEditText;

class BasicWageFocusListener implements View.OnFocusChangeListener {
    final StaffWageAdapter adapter;
    final ClearEditText editText;
    final TextWatcher watcher;

    BasicWageFocusListener(StaffWageAdapter staffWageAdapter, ClearEditText editText, TextWatcher textWatcher) {
        this.adapter = staffWageAdapter;
        this.editText = editText;
        this.watcher = textWatcher;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            editText.addTextChangedListener(watcher);
        } else {
            editText.removeTextChangedListener(watcher);
        }
    }

}
