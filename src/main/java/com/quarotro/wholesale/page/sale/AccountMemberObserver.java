/*
 * On each member update, stores the new member in the account fragment. It then refreshes the
 * member display and recomputes the totals, which therefore use that member.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.MemberDataBean;

class AccountMemberObserver implements Observer<MemberDataBean> {
    final SaleAccountFragment fragment;
    AccountMemberObserver(SaleAccountFragment host) { this.fragment = host; }
    @Override
    public void onChanged(MemberDataBean memberDataBean) {
        fragment.member = memberDataBean;
        fragment.refreshMemberInfo();
        fragment.recalculateTotals();
    }
}
