/*
 * Shows or masks the confirm-password field when its check box toggles. Checked applies
 * HideReturnsTransformationMethod to show plain text, and unchecked restores
 * PasswordTransformationMethod.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class ConfirmPasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ChangePasswordFragment fragment;

    ConfirmPasswordToggleListener(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // In both branches the cursor is then placed after the last character. For an 8-character
        // entry, the selection goes to index 8.
        if (isChecked) {
            // 设置EditText文本为可见的
            fragment.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 设置EditText文本为隐藏的
            fragment.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 将光标移到文本的最后位置
        fragment.etConfirmPassword.setSelection(fragment.etConfirmPassword.length());
    }
}
