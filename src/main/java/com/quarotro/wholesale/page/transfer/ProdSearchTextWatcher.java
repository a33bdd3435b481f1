/*
 * Only onTextChanged acts. It restarts a 500 ms timer on the fragment's handler by removing and
 * re-sending message 1, so typing "abc" quickly leaves one message that fires 500 ms after the
 * "c". The other two callbacks are empty.
 */
package com.quarotro.wholesale.page.transfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.valnono.haide.lib_common.util.log.LogUtils;

/**
 * Schedules a product search while typing, unless isScanInput is set.
 */
class ProdSearchTextWatcher implements TextWatcher {
    final ProdTransferFragment fragment;

    ProdSearchTextWatcher(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (!this.fragment.isScanInput) {
            // Debounce the search by 500 ms
            this.fragment.handler.removeMessages(1);
            this.fragment.handler.sendEmptyMessageDelayed(1, 500L);
            // Each rescheduled change is logged at error level with the current text.
            LogUtils.logE("onTextChanged", charSequence.toString());
        }
    }
}
