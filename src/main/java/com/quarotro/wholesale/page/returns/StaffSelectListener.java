/*
 * Applies a staff member picked from the search list: it stores the employee id as a string, shows
 * the name in the staff field and closes the staff popup.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class StaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
    final ReturnRightFragment fragment;

    StaffSelectListener(ReturnRightFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onStaffSelected(StaffItemBean staff) {
        fragment.hideKeyboard();
        fragment.staffId = staff.getEmpId() + "";
        fragment.etStaff.setText(staff.getEmpName());
        // Cancels any queued message 2, so a pending search cannot reopen the staff popup.
        fragment.handler.removeMessages(2);
        if (fragment.staffPopup != null) fragment.staffPopup.dismiss();
    }
}
