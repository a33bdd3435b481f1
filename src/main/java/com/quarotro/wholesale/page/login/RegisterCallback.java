/*
 * Confirm-dialog callback that runs the fragment's onRegisterConfirmed on confirm and does nothing
 * on cancel.
 */
package com.quarotro.wholesale.page.login;

import com.quarotro.wholesale.base.BaseFragment;

class RegisterCallback implements BaseFragment.ConfirmCallback {
    final UserRegisterFragment fragment;
    RegisterCallback(UserRegisterFragment fragment) { this.fragment = fragment; }
    @Override public void onConfirm() { fragment.onRegisterConfirmed(); }
    @Override public void onCancel() {}
}
