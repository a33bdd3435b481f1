package com.quarotro.wholesale.page.settings.shop;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the mobile filter of the shop list. The typed text is the mobile query, kept in mobileQuery,
 * and the list reloads from page 1 through handler message 1, 500 ms after the last keystroke.
 */
class SettingObserver implements TextWatcher {
    final ShopListFragment fragment;

    SettingObserver(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.mobileQuery = fragment.etPhone.getText().toString().trim();
        fragment.handler.removeMessages(1);
        fragment.handler.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
