/*
 * Adds the maximum-amount watcher when that field gains focus and removes it when focus leaves, so
 * refilling the text on rebind does not change the bound CommissionForm.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;
import android.view.View;

import com.quarotro.wholesale.widget.ClearEditText;

class MaxAmountFocusListener implements View.OnFocusChangeListener {
    final CommissionFormAdapter adapter;
    final ClearEditText view;
    final TextWatcher watcher;

    MaxAmountFocusListener(CommissionFormAdapter adapter, ClearEditText view, TextWatcher watcher) {

        this.adapter = adapter;
        this.view = view;
        this.watcher = watcher;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            view.addTextChangedListener(watcher);
        }else{
            view.removeTextChangedListener(watcher);
        }
    }
}
