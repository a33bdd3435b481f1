/*
 * Receives staff selections from StaffListAdapter for the account fragment; the handler body is
 * empty, so picking a staff member changes no state here.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.page.sale.adapter.StaffListAdapter;

class SaleAccountStaffListener implements StaffListAdapter.OnStaffSelectListener {
    final SaleAccountFragment fragment;

    SaleAccountStaffListener(SaleAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStaffSelected(StaffBean staff, int position) {
    }
}
