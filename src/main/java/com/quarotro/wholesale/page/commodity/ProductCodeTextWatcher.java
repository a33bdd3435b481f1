/*
 * Drives the product code search field of PrintLabelFragment. Non-empty text opens the search
 * popup anchored to etProductCode; empty text closes any open popup and hides the keyboard; both
 * cases then call onProductCodeInput.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;

class ProductCodeTextWatcher implements TextWatcher {
    final PrintLabelFragment fragment;

    ProductCodeTextWatcher(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        try {
            // A fresh insertion at position 0 that starts with an uppercase letter clears the
            // field and returns. The setText call re-enters this watcher with empty text, which
            // runs the empty-text branch.
            if (s.length() > 0 && start == 0 && count == 0 && Character.isUpperCase(s.charAt(0))) {
                this.fragment.etProductCode.setText("");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (s.length() > 0) {
            this.fragment.showSearchPopup(this.fragment.etProductCode);
        } else if (s.length() == 0) {
            if (this.fragment.searchPopup != null) {
                this.fragment.searchPopup.dismiss();
            }
            this.fragment.hideSoftInput();
        } else {
            return;
        }
        this.fragment.onProductCodeInput();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
