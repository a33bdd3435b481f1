/*
 * Adds the rate watcher on focus and removes it on focus loss. Text set while binding, including
 * the rate shown divided by 100, therefore never writes back into the form.
 */
package com.quarotro.wholesale.adapter.finance;

import android.text.TextWatcher;
import android.view.View;

import com.quarotro.wholesale.widget.ClearEditText;

class RateFocusListener implements View.OnFocusChangeListener {
    final CommissionFormAdapter adapter;
    final ClearEditText view;
    final TextWatcher watcher;

    RateFocusListener(CommissionFormAdapter adapter, ClearEditText view, TextWatcher watcher) {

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
