package com.quarotro.wholesale.adapter.stock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a stock, stockUp or stockDown field free of leading zeros while it is being typed: "05"
 * becomes "5", "007" becomes "7", a lone "0" stays. The value itself is read from the field when
 * the row is saved (SaveClickListener).
 */
class StockWatcher implements TextWatcher {
    final StockDetailAdapter adapter;
    final EditText editText;

    StockWatcher(StockDetailAdapter adapter, EditText editText) {
        this.adapter = adapter;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting the zero runs this watcher again, so "007" loses one zero per pass.
        if (s.length() >= 2 && s.charAt(0) == '0' && Character.isDigit(s.charAt(1))) {
            s.delete(0, 1);
        }
    }
}
