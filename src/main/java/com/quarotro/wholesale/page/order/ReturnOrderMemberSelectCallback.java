/*
 * Applies a customer chosen from the search popup to ReturnOrderListFragment: it hides the
 * keyboard, stores the member id as a string, fills the member field with the name and closes the
 * popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.bean.MemberDataBean;

class ReturnOrderMemberSelectCallback implements SearchCustomerListAdapter.OnCustomerClickListener {
    final ReturnOrderListFragment fragment;

    ReturnOrderMemberSelectCallback(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerSelected(MemberDataBean customer) {
        fragment.hideSoftInput();
        // Concatenating with an empty string turns the id into its decimal text.
        fragment.memberId = customer.getMemberId() + "";
        // The text watcher also fires here, setting memberKeyword to the chosen name.
        fragment.etMember.setText(customer.getMemberName());
        // setText re-triggers the member search; cancel it
        fragment.handler.removeMessages(2);
        // The popup may not exist yet, so it is dismissed only when non-null.
        if (fragment.popupWindowCustomer != null)
            fragment.popupWindowCustomer.dismiss();
    }
}
