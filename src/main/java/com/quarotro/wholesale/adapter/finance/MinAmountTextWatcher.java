/*
 * Parses each edit of the minimum-amount field as an int and stores it on the CommissionForm.
 * Clearing the field stores -1, not 0 as the wage watchers do.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.CommissionForm;
import com.quarotro.wholesale.widget.ClearEditText;

/**
 * 最低金额输入框 限制输入整数
 */
class MinAmountTextWatcher implements TextWatcher {
    final CommissionFormAdapter adapter;
    final CommissionForm form;
    final ClearEditText editText;

    MinAmountTextWatcher(CommissionFormAdapter commissionFormAdapter, CommissionForm item, ClearEditText editText) {
        this.adapter = commissionFormAdapter;
        this.form = item;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() == 0) {
            form.setMinAmount(-1);
        } else {
            // When the text is at least two characters long and adapter.isValidPrefix accepts it,
            // the first character is deleted and parsing is skipped. That deletion runs this
            // watcher again with the shorter text.
            if (charSequence.length() >= 2
                    && adapter.isValidPrefix(charSequence)) {
                editText.getText().delete(0, 1);
                return;
            }
            // There is no scaling here: "250" stores 250 as typed, unlike the wage watchers, which
            // multiply by 100.
            int newData = Integer.parseInt(charSequence.toString());
            form.setMinAmount(newData);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
