/*
 * Watches the factory field. An edit stores its text in productIdFilter and debounces a search
 * through handler message 2, unless an uppercase insert at the start clears the field.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

class ProdStockFactoryTextWatcher implements TextWatcher {
    final ProdStockFragment fragment;

    ProdStockFactoryTextWatcher(final ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Example: typing A into an empty field clears it, typing a sets the filter to a, and
            // typing B after a (start 1) is kept.
            if ((s.length() > 0) && (start == 0) && (before == 0) && Character.isUpperCase(s.charAt(0))) {
                fragment.etFactory.setText("");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.productIdFilter = s.toString();
        // Reposting after removal means a burst of keystrokes yields one message, 500 ms after the
        // last.
        fragment.handler.removeMessages(2);
        fragment.handler.sendEmptyMessageDelayed(2, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
