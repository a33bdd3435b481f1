/*
 * Turns the typed rate into hundredths and stores it in its CommissionForm, storing -1 for an
 * empty field and capping values above 100.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.Editable;
import android.text.TextWatcher;

import java.math.BigDecimal;

import com.quarotro.wholesale.bean.CommissionForm;
import com.quarotro.wholesale.widget.ClearEditText;

class CommissionRateWatcher implements TextWatcher {
    final CommissionFormAdapter adapter;
    final CommissionForm form;
    final ClearEditText view;

    CommissionRateWatcher(CommissionFormAdapter adapter, CommissionForm form, ClearEditText view) {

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
            form.setRate(-1);
        }else {

            // A lone dot or a leading zero before a digit has its first character deleted. The
            // edit re-enters this method, so this pass stores nothing.
            if (s.toString().equals(".") || s.length() >= 2 && adapter.isValidPrefix(s)) {
                view.getText().delete(0, 1);
                return;
            }


            double rate = Double.parseDouble(s.toString());
            if (rate > 100){
                view.setText("100");
                view.setSelection(view.length());
                form.setRate(10000);
            }else{
                // movePointRight on the decimal form gives exact hundredths, e.g. 0.29 becomes 29
                // and 12.5 becomes 1250. longValue drops anything past two places.
                form.setRate(BigDecimal.valueOf(rate).movePointRight(2).longValue());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
