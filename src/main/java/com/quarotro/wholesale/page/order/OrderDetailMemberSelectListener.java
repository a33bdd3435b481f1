/*
 * Handles a member picked from the search dropdown. It hides the keyboard, records the member id,
 * shows the member name, drops the pending member search and closes the popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.bean.MemberDataBean;

/**
 * 会员下拉列表选中后回调。
 */
class OrderDetailMemberSelectListener implements SearchCustomerListAdapter.OnCustomerClickListener {

    final OrderDetialListFragment fragment;

    OrderDetailMemberSelectListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerSelected(MemberDataBean member) {
        fragment.hideSoftInput();
        // Concatenation stores the id as text, so 7 becomes "7".
        fragment.memberId = member.getMemberId() + "";
        fragment.etMember.setText(member.getMemberName());
        // Message 2 is the delayed member search; removing it stops a queued search from running
        // after the pick.
        fragment.handler.removeMessages(2);
        if (fragment.memberPopup != null) fragment.memberPopup.dismiss();
    }
}
