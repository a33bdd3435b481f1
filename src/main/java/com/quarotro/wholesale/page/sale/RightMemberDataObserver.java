/*
 * Stores each emitted member on the fragment first, then calls updateTotalCount, which therefore
 * sees the new value.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.MemberDataBean;

class RightMemberDataObserver implements Observer<MemberDataBean> {
    final SaleRightFragment fragment;

    RightMemberDataObserver(SaleRightFragment saleRightFragment) {
        this.fragment = saleRightFragment;
    }

    @Override
    public void onChanged(MemberDataBean memberDataBean) {
        this.fragment.memberDataBean = memberDataBean;
        this.fragment.updateTotalCount();
    }
}
