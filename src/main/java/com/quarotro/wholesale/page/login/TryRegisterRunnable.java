/*
 * Opens the registration page on top of the login fragment only when its arguments exist and
 * contain the "isTry" key; the value stored under that key is not read.
 */
package com.quarotro.wholesale.page.login;

import android.os.Bundle;

class TryRegisterRunnable implements Runnable {
  final UserLoginFragment fragment;

  TryRegisterRunnable(UserLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    Bundle bundle = fragment.getArguments();
    if (bundle != null) {
      if (bundle.containsKey("isTry")) {
        fragment.start(UserRegisterFragment.newInstance());
      }
    }
  }
}
