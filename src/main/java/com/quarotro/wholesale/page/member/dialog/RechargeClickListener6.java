/*
 * Forwards debounced clicks on one view bound by the recharge dialog's binding to the dialog's
 * shared onClicks handler.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeClickListener6 extends DebouncingOnClickListener {
  final MemberRechargeDialog_ViewBinding binding;

  final MemberRechargeDialog dialog;

  RechargeClickListener6(MemberRechargeDialog_ViewBinding binding, MemberRechargeDialog dialog) {
    this.binding=binding;
    this.dialog=dialog;
  }

  @Override
  public void doClick(View view) {
    // Runs only for clicks the debounce let through.
    dialog.onClicks(view);
  }
}
