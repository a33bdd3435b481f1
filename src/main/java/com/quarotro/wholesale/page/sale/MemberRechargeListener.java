/*
 * After a successful member recharge, asks the presenter to reload the current member's details by
 * id string. When no member is selected, it does nothing.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.page.member.dialog.MemberRechargeDialog;

class MemberRechargeListener implements MemberRechargeDialog.RechargeListener {
    final SaleAccountFragment fragment;

    MemberRechargeListener(SaleAccountFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        //刷新会员信息;
        if (fragment.member != null) {
            fragment.presenter.requestSubmitDetailById(fragment.context, fragment.member.getMemberId() + "");
        }
    }
}
