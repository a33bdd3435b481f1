/*
 * Applies a staff member picked in the order list dropdown. It stores the employee id in staffId,
 * shows the name, cancels message 1 and closes the staff popup.
 */
package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

/**
 * 导购下拉列表选中后回调。
 */
class OrderListStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {

    final OrderListFragment fragment;

    OrderListStaffSelectListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStaffSelected(StaffItemBean item) {
        fragment.hideSoftInput();
        // The id is stored as text, so 5 becomes "5".
        fragment.staffId = item.getEmpId() + "";
        fragment.etStaff.setText(item.getEmpName());
        // Message 1 is the pending staff search and is dropped so the pick is not followed by a
        // search.
        fragment.uiHandler.removeMessages(1);
        if (fragment.staffPopup != null) fragment.staffPopup.dismiss();
    }
}
