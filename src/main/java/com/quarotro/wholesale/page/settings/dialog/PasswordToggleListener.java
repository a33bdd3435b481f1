/*
 * Shows or masks the first password field of ResetPasswordDialog whenever its checkbox is toggled.
 */
package com.quarotro.wholesale.page.settings.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
  final ResetPasswordDialog dialog;
  
  PasswordToggleListener(ResetPasswordDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Checked shows the typed characters as plain text; unchecked puts the dot mask back.
    dialog.etPassword.setTransformationMethod(isChecked ?
            HideReturnsTransformationMethod.getInstance() :
            PasswordTransformationMethod.getInstance());
    // Puts the cursor after the last character, so typing continues at the end after the switch.
    dialog.etPassword.setSelection(dialog.etPassword.length());
  }
}
