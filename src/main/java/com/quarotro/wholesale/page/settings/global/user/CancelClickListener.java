/*
 * Forwards a debounced click on the cancel view to the fragment's shared onClicks handler, which
 * switches on the view id and pops the back stack for tv_cancel.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final ChangePasswordFragment_ViewBinding binding;

  final ChangePasswordFragment fragment;

  CancelClickListener(ChangePasswordFragment_ViewBinding binding, ChangePasswordFragment target) {
    this.binding = binding;
    this.fragment = target;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
