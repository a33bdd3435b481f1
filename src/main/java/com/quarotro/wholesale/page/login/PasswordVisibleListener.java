/*
 * Stores the password-visibility checkbox state under "input_psw" each time it changes; this
 * listener does not alter the password field itself.
 */
package com.quarotro.wholesale.page.login;

import android.widget.CompoundButton;

import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

class PasswordVisibleListener implements CompoundButton.OnCheckedChangeListener {
  final UserLoginFragment fragment;

  PasswordVisibleListener(UserLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    SharedPreferencesUtil.putBoolean(fragment.context, "input_psw", isChecked);
  }
}
