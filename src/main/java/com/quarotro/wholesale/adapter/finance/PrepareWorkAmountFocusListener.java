/*
 * Adds the prepare-work-amount TextWatcher while its field has focus and removes it on blur. Text
 * that StaffWageAdapter sets on the unfocused field during binding is therefore never written back
 * to the StaffBean.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;
import android.view.View;

import com.quarotro.wholesale.widget.ClearEditText;

class PrepareWorkAmountFocusListener implements View.OnFocusChangeListener {
    final StaffWageAdapter adapter;
    final ClearEditText editText;
    final TextWatcher watcher;

    PrepareWorkAmountFocusListener(StaffWageAdapter staffWageAdapter, ClearEditText editText, TextWatcher textWatcher) {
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
