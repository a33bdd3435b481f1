package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class ReturnOrderStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
    final ReturnOrderListFragment fragment;
    ReturnOrderStaffSelectListener(ReturnOrderListFragment returnOrderListFragment) {
        this.fragment = returnOrderListFragment;
    }
    public void onStaffSelected(StaffItemBean staff) {
        // The keyboard is hidden before staffId and the shown name are set. Message 1 is removed
        // after setText, so a delayed message queued by that text change does not fire.
        this.fragment.hideSoftInput();
        this.fragment.staffId = staff.getEmpId() + "";
        this.fragment.etStaff.setText(staff.getEmpName());
        this.fragment.handler.removeMessages(1);
        if (this.fragment.popupWindowStaff != null) {
            this.fragment.popupWindowStaff.dismiss();
        }
    }
}
