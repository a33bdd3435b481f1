/*
 * Bridges ButterKnife's debounced click to the login fragment: doClick hands the tapped view to
 * onClicks, shared with HostClickListener and RegisterClickListener.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on lin_try; onClicks shows the trial-account dialog.
 */
class TryClickListener extends DebouncingOnClickListener {
  final UserLoginFragment_ViewBinding binding;

  final UserLoginFragment fragment;

  TryClickListener(UserLoginFragment_ViewBinding binding, UserLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Repeat taps filtered by the base class never reach onClicks.
    fragment.onClicks(view);
  }
}
