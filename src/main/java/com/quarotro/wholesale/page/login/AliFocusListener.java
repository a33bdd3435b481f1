package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on tv_validate; onClicks checks the mobile number and asks for an SMS code.
 */
class AliFocusListener extends DebouncingOnClickListener {
  final UserForgetPasswordFragment_ViewBinding binding;

  final UserForgetPasswordFragment fragment;

  AliFocusListener(UserForgetPasswordFragment_ViewBinding binding, UserForgetPasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
