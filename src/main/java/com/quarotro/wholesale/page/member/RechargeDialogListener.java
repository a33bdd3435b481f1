/*
 * After a successful recharge, asks the details fragment to reload the member and sets the detail
 * view model's loading flag to true.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.page.member.dialog.MemberRechargeDialog;

class RechargeDialogListener implements MemberRechargeDialog.RechargeListener{
  final MemberDetailsFragment fragment;

  RechargeDialogListener(MemberDetailsFragment fragment) {
    this.fragment = fragment;
  }

  //充值成功
  @Override
  public void onSuccess() {
    fragment.reloadMemberDetail();
    fragment.detailViewModel.setLoading(true);
  }
}
