/*
 * Applies a staff member chosen from the staff search popup to the fragment's staff fields and
 * input box, then closes that popup if it exists.
 */
package com.quarotro.wholesale.page.member;

import android.widget.PopupWindow;

import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.StaffItemBean;

class StaffSelectListener implements SearchStaffListAdapter.OnStaffClickListener {
  final MemberManagementFragment fragment;

  StaffSelectListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStaffSelected(StaffItemBean staffItem) {
    // This runs before the fields below change, so anything it reads from staffId or staffKeyword
    // is still the earlier pick.
    fragment.onPopupItemSelected();
    // The id is stored as text, so an empId of 7 becomes "7".
    fragment.staffId = "" + staffItem.getEmpId();
    fragment.staffKeyword = staffItem.getEmpName();
    fragment.etStaff.setText(staffItem.getEmpName());
    //让listPopupWind消失
    fragment.handler.removeMessages(2);
    PopupWindow staffPopup = fragment.staffPopup;
    if (null != staffPopup) {
      staffPopup.dismiss();
    }
  }
}
