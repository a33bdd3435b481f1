package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_login; onClicks checks the input and logs in.
 */
class LoginButtonClickListener extends DebouncingOnClickListener {
  final UserLoginFragment_ViewBinding binding;

  final UserLoginFragment fragment;

  LoginButtonClickListener(UserLoginFragment_ViewBinding binding, UserLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
