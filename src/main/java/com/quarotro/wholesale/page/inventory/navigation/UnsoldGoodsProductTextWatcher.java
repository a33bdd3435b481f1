/*
 * Debounces product text edits into categoryId and handler message 1, which fires 500 ms after the
 * last change.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

class UnsoldGoodsProductTextWatcher implements TextWatcher {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsProductTextWatcher(final UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // pendingFlag is set only around the setText below, so the change that clearing fires
        // returns here without storing text or posting a message.
        if (fragment.pendingFlag) {
            return;
        }
        try {
            // Example: inserting text that starts with an uppercase letter at position 0, such as
            // typing A into an empty field, clears the field; typing a sets categoryId to a.
            if ((s.length() > 0)
                    && (start == 0)
                    && (before == 0)
                    && Character.isUpperCase(s.charAt(0))) {
                fragment.pendingFlag = true;
                fragment.etProduct.setText("");
                fragment.pendingFlag = false;
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.categoryId = s.toString();
        // Removing the pending message first means a burst of edits yields a single message.
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
