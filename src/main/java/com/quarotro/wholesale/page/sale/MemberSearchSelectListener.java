/*
 * Applies a member picked from the search results. It hides the keyboard, stores the member and
 * publishes it through memberLive, and shows "name(mobile)" in the search field. It then drops
 * pending handler message 1, closes the search popup if one exists, and refreshes the sale list.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.page.sale.adapter.SearchMemberListAdapter;

class MemberSearchSelectListener implements SearchMemberListAdapter.OnMemberClickListener {
    final SaleLeftFragment fragment;

    MemberSearchSelectListener(SaleLeftFragment host) {
        this.fragment = host;
    }

    @Override
    public void onItemClick(MemberDataBean bean) {
        fragment.hideKeyboard();
        fragment.member = bean;
        fragment.memberLive.setValue(bean);
        fragment.edtMemberSearch.setText(bean.getMemberName() + "(" + bean.getMobile() + ")");
        fragment.handler.removeMessages(1);
        if (fragment.searchPopup != null) fragment.searchPopup.dismiss();
        fragment.refreshSaleList();
    }
}
