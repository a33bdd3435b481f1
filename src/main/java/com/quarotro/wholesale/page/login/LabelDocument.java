/*
 * Bridges ButterKnife's debounced click to the forget-password fragment: doClick hands the tapped
 * view to onClicks, the same handler HuiFocusListener calls.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on btn_sure; onClicks submits the new password.
 */
class LabelDocument extends DebouncingOnClickListener {
  final UserForgetPasswordFragment_ViewBinding binding;

  final UserForgetPasswordFragment fragment;

  LabelDocument(UserForgetPasswordFragment_ViewBinding binding, UserForgetPasswordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps that the base class filters out never reach this call.
    fragment.onClicks(view);
  }
}
