/*
 * Adds the lower-limit field's watcher when the field gains focus and removes it when focus
 * leaves. As a result, only typing in the focused field reaches the watcher, and text set during
 * binding does not.
 */
package com.quarotro.wholesale.adapter.stock;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

class StockDownFocusListener implements View.OnFocusChangeListener {
    final EditText editText;
    final TextWatcher watcher;

    final StockDetailAdapter adapter;
    StockDownFocusListener(StockDetailAdapter adapter,EditText editText,TextWatcher watcher){
        this.adapter = adapter;
        this.editText = editText;
        this.watcher = watcher;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            editText.addTextChangedListener(watcher);
        else
            editText.removeTextChangedListener(watcher);
    }
}
