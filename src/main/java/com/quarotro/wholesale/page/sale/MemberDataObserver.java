/*
 * Observer of member data for SaleLeftFragment. Its onChanged is empty, so updates leave the
 * fragment unchanged.
 */
package com.quarotro.wholesale.page.sale;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.MemberDataBean;

class MemberDataObserver implements Observer<MemberDataBean> {

    final SaleLeftFragment fragment;

    MemberDataObserver(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onChanged(MemberDataBean t) {

    }
}
