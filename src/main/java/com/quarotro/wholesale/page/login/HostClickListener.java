/*
 * Bridges ButterKnife's debounced click to the login fragment: DebouncingOnClickListener filters
 * rapid repeat taps, then doClick passes the tapped view straight to onClicks.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on tv_host; onClicks opens the server picker.
 */
class HostClickListener extends DebouncingOnClickListener {
  final UserLoginFragment_ViewBinding binding;

  final UserLoginFragment fragment;

  HostClickListener(UserLoginFragment_ViewBinding binding, UserLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // onClicks is shared with the other login-page listeners, so it receives the view unchanged.
    fragment.onClicks(view);
  }
}
