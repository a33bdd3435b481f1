package com.quarotro.wholesale.page.settings.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the cancel tap to onClicks. The debouncing base class ignores rapid repeat clicks.
 */
class CancelClickListener extends DebouncingOnClickListener {
  final ResetPasswordDialog_ViewBinding binding;
  final ResetPasswordDialog dialog;

  CancelClickListener(ResetPasswordDialog_ViewBinding p_binding, ResetPasswordDialog p_Dialog) {
    binding= p_binding;
    dialog= p_Dialog;
  }

  @Override
  public  void doClick(View p0) {
    dialog.onClicks(p0);}

}
