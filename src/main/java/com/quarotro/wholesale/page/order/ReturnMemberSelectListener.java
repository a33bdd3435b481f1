/*
 * Applies a member picked from the return order detail search list. It stores the member id, fills
 * the member field with the name and closes the member popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.bean.MemberDataBean;

class ReturnMemberSelectListener implements SearchCustomerListAdapter.OnCustomerClickListener {
    final ReturnOrderDetialListFragment fragment;

    ReturnMemberSelectListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerSelected(MemberDataBean customer) {
        fragment.hideSoftInput();
        // Concatenating with "" turns the id into a String, so an id of 105 is stored as "105".
        fragment.memberId = customer.getMemberId() + "";
        fragment.etMember.setText(customer.getMemberName());
        // Removes the pending what-2 search message, so the delayed member lookup does not run on
        // the name just set.
        fragment.messageHandler.removeMessages(2);
        if (fragment.memberPopup != null) {
            fragment.memberPopup.dismiss();
        }
    }
}
