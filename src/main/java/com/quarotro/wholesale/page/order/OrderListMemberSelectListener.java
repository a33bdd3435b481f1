/*
 * Handles a member picked in the order list dropdown. It records the member id, shows the member
 * name, drops the pending uiHandler search message 2 and closes the member popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.bean.MemberDataBean;

/**
 * 会员下拉列表选中后回调。
 */
class OrderListMemberSelectListener implements SearchCustomerListAdapter.OnCustomerClickListener {

    final OrderListFragment fragment;

    OrderListMemberSelectListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerSelected(MemberDataBean member) {
        fragment.hideSoftInput();
        // Concatenation turns the numeric id into text.
        fragment.memberId = member.getMemberId() + "";
        fragment.etMember.setText(member.getMemberName());
        // Removing message 2 keeps the debounced member search from running after the pick.
        fragment.uiHandler.removeMessages(2);
        if (fragment.memberPopup != null) fragment.memberPopup.dismiss();
    }
}
