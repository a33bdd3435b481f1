/*
 * Watches the product search field of UnsoldGoodsSKUFragment and debounces edits into a delayed
 * handler message 1; the other two TextWatcher callbacks do nothing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.text.Editable;
import android.text.TextWatcher;

class UnsoldGoodsSkuSearchWatcher implements TextWatcher {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuSearchWatcher(UnsoldGoodsSKUFragment f) {
        this.fragment = f;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The setText below fires this callback again, and loading makes that nested call do
        // nothing.
        if (!this.fragment.loading) {
            try {
                // Text inserted at position 0, replacing nothing, whose first character is
                // uppercase clears the field instead of searching.
                if (s.length() > 0 && start == 0 && before == 0 && Character.isUpperCase(s.charAt(0))) {
                    this.fragment.loading = true;
                    this.fragment.etProduct.setText("");
                    this.fragment.loading = false;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.fragment.categoryId = s.toString();
            // Removing the pending message before re-posting it 500 ms later lets only the last
            // edit in a burst reach the handler.
            this.fragment.handler.removeMessages(1);
            this.fragment.handler.sendEmptyMessageDelayed(1, 500L);
        }
    }
}
