/*
 * Bridges ButterKnife's debounced click to the forget-password fragment: doClick hands the tapped
 * view to onClicks, the same handler LabelDocument calls.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on tv_title_back; onClicks goes back to the login page.
 */
class HuiFocusListener extends DebouncingOnClickListener {
  final UserForgetPasswordFragment_ViewBinding binding;

  final UserForgetPasswordFragment fragment;

  HuiFocusListener(UserForgetPasswordFragment_ViewBinding binding, UserForgetPasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view goes through unchanged, so the shared onClicks gets the tapped view itself.
    fragment.onClicks(view);
  }
}
