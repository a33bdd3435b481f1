/*
 * Applies a customer picked from the search list to the right fragment: it keeps the member id as
 * a string, puts the name in the member field and closes the customer popup.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.bean.MemberDataBean;

class CustomerSelectListener implements SearchCustomerListAdapter.OnCustomerClickListener {
    final ReturnRightFragment fragment;

    CustomerSelectListener(ReturnRightFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onCustomerSelected(MemberDataBean customer) {
        fragment.hideKeyboard();
        fragment.memberId = customer.getMemberId() + "";
        fragment.etMember.setText(customer.getMemberName());
        // Cancels any queued message 1, so a pending search cannot reopen the popup after the
        // pick.
        fragment.handler.removeMessages(1);
        if (fragment.customerPopup != null) fragment.customerPopup.dismiss();
    }
}
