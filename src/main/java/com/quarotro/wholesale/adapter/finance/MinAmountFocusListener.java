/*
 * Adds the minimum-amount TextWatcher while its field has focus and removes it on blur. The
 * CommissionForm is therefore only updated from text typed in that field, not from text set on it
 * while it is unfocused.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;
import android.view.View;

import com.quarotro.wholesale.widget.ClearEditText;

class MinAmountFocusListener implements View.OnFocusChangeListener {
    final CommissionFormAdapter adapter;
    final ClearEditText editText;
    final TextWatcher watcher;

    MinAmountFocusListener(CommissionFormAdapter commissionFormAdapter, ClearEditText editText, TextWatcher textWatcher) {
        this.adapter = commissionFormAdapter;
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
