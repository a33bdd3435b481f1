/*
 * Relays each change of the forget-password page's mobile field to that fragment's
 * updateButtonStates, the call PasswordTextWatcher and ValidateTextWatcher also make.
 */
package com.quarotro.wholesale.page.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Mobile edits re-check the confirm button and the get-code button.
 */
class MobileTextWatcher implements TextWatcher {
    final UserForgetPasswordFragment fragment;

    MobileTextWatcher(UserForgetPasswordFragment fragment) {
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
        // Only the settled text matters, so the check runs here and the two earlier callbacks stay
        // empty.
        fragment.updateButtonStates();
    }
}
