/*
 * Applies a staff member picked from the search list. It hides the keyboard, stores the employee
 * id and name on the fragment, writes the name into etStaff and closes staffPopup if it exists.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class StaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
    final ProdTransferFragment fragment;

    StaffSelectListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.adapter.SearchStaffListAdapter.OnStaffClickListener
    public void onStaffSelected(StaffItemBean staffItemBean) {
        this.fragment.hideSoftInput();
        this.fragment.staffId = staffItemBean.getEmpId();
        this.fragment.staffName = staffItemBean.getEmpName();
        this.fragment.etStaff.setText(staffItemBean.getEmpName());
        // Cancels any pending message 1 on uiHandler, including one queued during the setText
        // above. StaffSearchTextWatcher queues that message whenever the text changes.
        this.fragment.uiHandler.removeMessages(1);
        PopupWindow popupWindow = this.fragment.staffPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
