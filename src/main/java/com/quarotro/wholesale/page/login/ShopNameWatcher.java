/*
 * Relays each change of the register page's shop-name field to that fragment's updateButtonStates,
 * the call MobileWatcher and ValidateCodeWatcher also make.
 */
package com.quarotro.wholesale.page.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shop name edits re-check which register buttons are enabled.
 */
class ShopNameWatcher implements TextWatcher {
    final UserRegisterFragment fragment;

    ShopNameWatcher(UserRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the edit is applied, so the fragment reads the updated field.
        fragment.updateButtonStates();
    }
}
