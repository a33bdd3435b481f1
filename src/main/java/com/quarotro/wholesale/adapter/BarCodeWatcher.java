package com.quarotro.wholesale.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Writes what is typed in a bar-code cell into the attribute at position. It is attached only
 * while the cell has focus (BarCodeFocusListener), so binding a row never writes back.
 */
class BarCodeWatcher implements TextWatcher {
    final BarCodeItemAdapter adapter;
    final int position;

    BarCodeWatcher(BarCodeItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (position >= 0 && position < adapter.attrs.size()) {
            adapter.attrs.get(position).setBarCode(s.toString().trim());
        }
    }
}
