/*
 * Applies a staff member picked from the dropdown. It stores the employee id, shows the name,
 * cancels pending search message 1 and closes the popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

/**
 * 导购下拉列表选中后回调。
 */
class OrderDetailStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {

    final OrderDetialListFragment fragment;

    OrderDetailStaffSelectListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStaffSelected(StaffItemBean item) {
        fragment.hideSoftInput();
        // The id is stored as a string through concatenation.
        fragment.staffEmpId = item.getEmpId() + "";
        fragment.etStaff.setText(item.getEmpName());
        // Message 1 is the debounced staff search and is removed so it does not run after the
        // pick.
        fragment.handler.removeMessages(1);
        if (fragment.staffPopup != null) fragment.staffPopup.dismiss();
    }
}
