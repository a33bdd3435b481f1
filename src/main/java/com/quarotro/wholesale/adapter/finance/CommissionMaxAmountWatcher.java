/*
 * Writes the maximum-amount field into its CommissionForm as the user types, storing -1 when the
 * field is empty and the parsed int otherwise.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.Editable;
import android.text.TextWatcher;

import com.quarotro.wholesale.bean.CommissionForm;
import com.quarotro.wholesale.widget.ClearEditText;

class CommissionMaxAmountWatcher implements TextWatcher {
    final CommissionFormAdapter adapter;
    final CommissionForm form;
    final ClearEditText view;

    CommissionMaxAmountWatcher(CommissionFormAdapter adapter, CommissionForm form, ClearEditText view) {

        this.adapter = adapter;
        this.form = form;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.length() == 0){
            form.setMaxAmount(-1);
        }else {
            if (s.length() >= 2) {
                if (adapter.isValidPrefix(s)) {
                    // A leading zero before a digit is deleted, e.g. 05 becomes 5. That edit
                    // re-enters this method with the new text, which is then parsed, so this pass
                    // returns without storing.
                    view.getText().delete(0, 1);
                    return;
                }
            }
            int amount = Integer.parseInt(s.toString());
            form.setMaxAmount(amount);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
