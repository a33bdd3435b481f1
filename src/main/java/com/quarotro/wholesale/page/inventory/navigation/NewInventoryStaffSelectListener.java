/*
 * Handles a staff pick from the search list. It resets the fragment's search state, stores the
 * staff emp id, shows the name in the clerk field and dismisses the popup window if one is open.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class NewInventoryStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
    final NewInventoryFragment fragment;

    NewInventoryStaffSelectListener(NewInventoryFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.adapter.SearchStaffListAdapter.OnStaffClickListener
    public void onStaffSelected(StaffItemBean staff) {
        this.fragment.resetSearchState();
        this.fragment.empId = staff.getEmpId();
        this.fragment.etClerk.setText(staff.getEmpName());
        // Removes any pending message 1 from the fragment handler so a queued one does not run
        // after the pick.
        this.fragment.handler.removeMessages(1);
        if (this.fragment.popupWindow != null) {
            this.fragment.popupWindow.dismiss();
        }
    }
}
