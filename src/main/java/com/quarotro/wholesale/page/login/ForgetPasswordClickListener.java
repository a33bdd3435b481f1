/*
 * Passes a debounced click on its view to the login fragment's onClicks, together with the tapped
 * view.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on tv_forget_password; onClicks opens the forgotten-password page.
 */
class ForgetPasswordClickListener extends DebouncingOnClickListener {
  final UserLoginFragment_ViewBinding binding;

  final UserLoginFragment fragment;

  ForgetPasswordClickListener(UserLoginFragment_ViewBinding binding, UserLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Only clicks that pass the debounce get here, so a fast double tap calls onClicks once.
    fragment.onClicks(view);
  }
}
