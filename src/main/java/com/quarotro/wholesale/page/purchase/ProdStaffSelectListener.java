/*
 * Stores the picked staff member's id and name on the fragment, shows the name in the staff field
 * and closes the staff popup.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class ProdStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
    final ProdPurchcseFragment fragment;

    ProdStaffSelectListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStaffSelected(StaffItemBean item) {
        fragment.hideSoftInput();
        fragment.staffId = item.getEmpId();
        fragment.staffName = item.getEmpName();
        fragment.etStaff.setText(item.getEmpName());
        // Runs after setText so that any delayed staff search (message 1) queued by the staff text
        // watcher is cancelled.
        fragment.popupSearchHandler.removeMessages(1);
        if (fragment.staffPopup != null) {
            fragment.staffPopup.dismiss();
        }
    }
}
