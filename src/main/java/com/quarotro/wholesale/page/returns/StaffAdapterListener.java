/*
 * Implements StaffListAdapter's staff selection callback for the account fragment, holding a
 * reference to that fragment.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.page.sale.adapter.StaffListAdapter;

class StaffAdapterListener implements StaffListAdapter.OnStaffSelectListener {
    final ReturnAccountFragment fragment;

    StaffAdapterListener(ReturnAccountFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onStaffSelected(StaffBean staff, int position) {
    }
}
