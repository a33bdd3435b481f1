/*
 * Forwards a debounced click on the save view to the fragment's onClicks handler, which validates
 * the three fields and then submits the new password.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PreservationClickListener extends DebouncingOnClickListener {
  final ChangePasswordFragment_ViewBinding binding;

  final ChangePasswordFragment fragment;

  PreservationClickListener(ChangePasswordFragment_ViewBinding binding, ChangePasswordFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
