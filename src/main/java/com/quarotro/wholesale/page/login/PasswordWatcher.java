package com.quarotro.wholesale.page.login;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Password edits re-check which buttons are enabled. Used by the login page and the register page; only the
 * fragment it was built for is set.
 */
class PasswordWatcher implements TextWatcher {
    final UserLoginFragment loginFragment;
    final UserRegisterFragment registerFragment;

    PasswordWatcher(UserLoginFragment fragment) {
        this.loginFragment = fragment;
        this.registerFragment = null;
    }

    PasswordWatcher(UserRegisterFragment fragment) {
        this.loginFragment = null;
        this.registerFragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (loginFragment != null) {
            loginFragment.updateLoginButtonState();
        } else if (registerFragment != null) {
            registerFragment.updateButtonStates();
        }
    }
}
