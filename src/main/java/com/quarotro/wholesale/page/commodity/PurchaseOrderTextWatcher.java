package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the purchase order field in PrintLabelFragment: every change, clearing included, reloads
 * the active tab for the order number typed.
 */
class PurchaseOrderTextWatcher implements TextWatcher {
    final PrintLabelFragment fragment;

    PurchaseOrderTextWatcher(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            this.fragment.hideSoftInput();
        }
        this.fragment.onPurchaseOrderInput();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
