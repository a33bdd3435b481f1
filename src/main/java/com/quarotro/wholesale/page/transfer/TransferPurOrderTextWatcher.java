package com.quarotro.wholesale.page.transfer;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Order number box of the sent orders; the handler reloads the list, which reads the box. Each
 * edit cancels the pending message 3 on the fragment's handler and posts a new one 500 ms later,
 * so the handler runs once typing pauses.
 */
class TransferPurOrderTextWatcher implements TextWatcher {
    final TransferToOrderFragment fragment;

    TransferPurOrderTextWatcher(TransferToOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.handler.removeMessages(3);
        fragment.handler.sendEmptyMessageDelayed(3, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
