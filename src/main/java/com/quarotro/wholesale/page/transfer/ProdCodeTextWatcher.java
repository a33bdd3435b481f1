package com.quarotro.wholesale.page.transfer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Debounces typing in the product code box with message 3 on the fragment's uiHandler. The
 * handler reads the box's text itself when the 500 ms wait ends.
 */
class ProdCodeTextWatcher implements TextWatcher {
    final ProdTransferFragment fragment;

    ProdCodeTextWatcher(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.uiHandler.removeMessages(3);
        fragment.uiHandler.sendEmptyMessageDelayed(3, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
