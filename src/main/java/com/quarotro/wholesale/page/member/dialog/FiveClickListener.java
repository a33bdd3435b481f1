/*
 * Forwards clicks that pass the debounce check of ButterKnife's DebouncingOnClickListener to the
 * recharge dialog's onClicks method, passing the clicked view unchanged.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FiveClickListener extends DebouncingOnClickListener {
  final MemberRechargeDialog_ViewBinding binding;

  final MemberRechargeDialog dialog;

  FiveClickListener(MemberRechargeDialog_ViewBinding binding, MemberRechargeDialog dialog) {
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClicks(view);
  }
}
