/*
 * Handles the monthly prepare-work field the same way the basic-wage watcher handles its field.
 * Each edit becomes an integer count of hundredths on the StaffBean, and an empty field stores 0.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.widget.ClearEditText;

class PrepareWorkAmountTextWatcher implements TextWatcher {
    final StaffWageAdapter adapter;
    final StaffBean staff;
    final ClearEditText editText;

    PrepareWorkAmountTextWatcher(StaffWageAdapter staffWageAdapter, StaffBean staff, ClearEditText editText) {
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
            staff.setPrepareWorkAmount(0);
        } else if (charSequence.toString().equals(".")) {
            // A lone "." is deleted, and that edit runs this watcher again as empty text, which
            // stores 0.
            editText.getText().delete(0, 1);
            return;
        } else {
            // For "03", the "0" is deleted and the next call parses "3". "0.3" is kept and parsed
            // as it is.
            if (charSequence.length() >= 2 && adapter.isDigitPrefix(charSequence)) {
                editText.getText().delete(0, 1);
                return;
            }
            double aDouble = Double.parseDouble(charSequence.toString());
            // "8.5" becomes 850. Digits past the second decimal place are cut off, so "8.509" also
            // gives 850.
            int newData = BigDecimal.valueOf(aDouble).movePointRight(2).intValue();
            staff.setPrepareWorkAmount(newData);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
