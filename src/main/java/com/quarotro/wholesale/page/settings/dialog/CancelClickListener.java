/*
 * Routes a debounced click on the reset-password cancel view to ResetPasswordDialog.onClicks,
 * where the cancel id skips all input checks and only dismisses the dialog.
 */
package com.quarotro.wholesale.page.settings.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final ResetPasswordDialog_ViewBinding binding;
  final ResetPasswordDialog dialog;

  CancelClickListener(ResetPasswordDialog_ViewBinding binding, ResetPasswordDialog dialog) {
    this.binding= binding;
    this.dialog= dialog;
  }

  @Override
  public  void doClick(View view) {
    dialog.onClicks(view);}

}
