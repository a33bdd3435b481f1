/*
 * Opens the account popup for whichever role the fragment's userType holds at the moment the bound
 * view is clicked.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
  final UserLoginFragment fragment;

  LoginClickListener(UserLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.showAccountPopup(fragment.userType);
  }
}
