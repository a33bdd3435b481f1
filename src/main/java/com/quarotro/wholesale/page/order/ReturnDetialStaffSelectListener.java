/*
 * Applies a staff pick from the staff search list to the return-detail fragment. It hides the
 * keyboard, stores the employee id and shows the name. It then removes pending handler messages
 * with what 1 and closes the staff popup if one exists.
 */
package com.quarotro.wholesale.page.order;

import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class ReturnDetialStaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
    final ReturnOrderDetialListFragment fragment;

    ReturnDetialStaffSelectListener(ReturnOrderDetialListFragment returnOrderDetialListFragment) {
        this.fragment = returnOrderDetialListFragment;
    }

    @Override
    public void onStaffSelected(StaffItemBean staffItemBean) {
        this.fragment.hideKeyboard();
        // The employee id is stored as a string in staffEmpId.
        this.fragment.staffEmpId = "" + staffItemBean.getEmpId();
        this.fragment.etStaff.setText(staffItemBean.getEmpName());
        this.fragment.messageHandler.removeMessages(1);
        PopupWindow popupWindow = this.fragment.staffPopup;
        // staffPopup can be null, so dismiss is called only when it is set.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
