/*
 * Turns each edit of the basic-wage field into an integer number of hundredths and stores it on
 * the bound StaffBean. An empty field stores 0.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.widget.ClearEditText;

class BasicWageTextWatcher implements TextWatcher {
    final StaffWageAdapter adapter;
    final StaffBean staff;
    final ClearEditText editText;

    BasicWageTextWatcher(StaffWageAdapter staffWageAdapter, StaffBean staff, ClearEditText editText) {
        this.adapter = staffWageAdapter;
        this.staff = staff;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() == 0) {
            // 输入框为空时，默认0
            staff.setBasicWage(0);
        } else if (charSequence.toString().equals(".")) {
            // A lone "." is deleted. That deletion runs this watcher again with empty text, which
            // stores 0.
            editText.getText().delete(0, 1);
            return;
        } else {
            // For text such as "05", the leading "0" is deleted, and the call that follows parses
            // "5" and stores 500. "0.5" passes this check because "0." is not a matched prefix,
            // and it stores 50.
            if (charSequence.length() >= 2 && adapter.isDigitPrefix(charSequence)) {
                editText.getText().delete(0, 1);
                return;
            }
            double aDouble = Double.parseDouble(charSequence.toString());
            // The decimal point moves two places right and the result is truncated: "12.345" gives
            // 1234.5, which is stored as 1234.
            int newData = BigDecimal.valueOf(aDouble).movePointRight(2).intValue();
            staff.setBasicWage(newData);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
