package com.quarotro.wholesale.page.login;

/**
 * Password edits re-check which buttons are enabled, as LoginNameWatcher does for the login name.
 */
class PasswordWatcher extends LoginNameWatcher {

    PasswordWatcher(UserLoginFragment fragment) {
        super(fragment);
    }

    PasswordWatcher(UserRegisterFragment fragment) {
        super(fragment);
    }
}
