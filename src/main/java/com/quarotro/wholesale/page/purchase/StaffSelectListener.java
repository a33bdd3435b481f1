/*
 * Applies a staff pick from the search list. It hides the soft keyboard, stores the employee id as
 * the fragment's productFilter, and shows the name in the staff field. It then cancels a queued
 * handler message and closes the popup.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class StaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
    final PurchaseDetialListFragment fragment;

    StaffSelectListener(PurchaseDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStaffSelected(StaffItemBean selectedStaff) {
        fragment.hideSoftInput();
        // Concatenating with "" stores the id in its string form.
        fragment.productFilter = selectedStaff.getEmpId() + "";
        fragment.etStaff.setText(selectedStaff.getEmpName());
        // Removing queued messages with what 1 stops a pending handler task from running after the
        // pick.
        fragment.handler.removeMessages(1);
        // The popup may be absent, so dismiss is guarded.
        if (fragment.staffPopup != null) {
            fragment.staffPopup.dismiss();
        }
    }
}
