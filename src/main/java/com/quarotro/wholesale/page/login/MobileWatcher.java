/*
 * Relays each change of the register page's mobile field to that fragment's updateButtonStates,
 * the call ShopNameWatcher and ValidateCodeWatcher also make.
 */
package com.quarotro.wholesale.page.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mobile edits re-check the register button and the get-code button.
 */
class MobileWatcher implements TextWatcher {
    final UserRegisterFragment fragment;

    MobileWatcher(UserRegisterFragment fragment) {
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
        // The whole check reruns on every edit, even when the text did not change.
        fragment.updateButtonStates();
    }
}
