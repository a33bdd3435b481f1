/*
 * Tracks the staff search field. Each text change copies etStaff's text into staffName and
 * restarts a 500 ms delay on uiHandler by replacing message 1, so a burst of typing ends in a
 * single delivery. The other two callbacks are empty.
 */
package com.quarotro.wholesale.page.transfer;

import android.text.Editable;
import android.text.TextWatcher;

class StaffSearchTextWatcher implements TextWatcher {
    final ProdTransferFragment fragment;

    StaffSearchTextWatcher(ProdTransferFragment fragment) {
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
        this.fragment.staffName = this.fragment.etStaff.getText().toString();
        this.fragment.uiHandler.removeMessages(1);
        this.fragment.uiHandler.sendEmptyMessageDelayed(1, 500L);
    }
}
