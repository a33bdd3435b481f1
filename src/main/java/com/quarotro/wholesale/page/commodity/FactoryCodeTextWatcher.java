/*
 * Drives the factory search field of PrintLabelFragment. Typed text opens the factory popup and
 * starts a search with the current text; clearing the field closes any open popup, resets
 * factoryName, hides the keyboard and calls onPurchaseOrderInput.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.Editable;
import android.text.TextWatcher;

class FactoryCodeTextWatcher implements TextWatcher {
    final PrintLabelFragment fragment;

    FactoryCodeTextWatcher(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        try {
            // A fresh insertion at position 0 that replaces nothing and starts with an uppercase
            // letter clears the field and stops. The setText("") call re-enters this watcher with
            // empty text, which then takes the clearing branch below.
            if (s.length() > 0 && start == 0 && count == 0 && Character.isUpperCase(s.charAt(0))) {
                this.fragment.etFactory.setText("");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (s.length() > 0) {
            this.fragment.showFactoryPopup();
            this.fragment.searchFactory(s.toString());
        } else if (s.length() == 0) {
            if (this.fragment.searchPopup != null) {
                this.fragment.searchPopup.dismiss();
            }
            this.fragment.factoryName = "";
            this.fragment.factoryName = "";
            this.fragment.hideSoftInput();
            this.fragment.onPurchaseOrderInput();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
