/*
 * Applies a tap in the employee list by highlighting the row, storing that employee's id and name
 * on the add-member dialog, and then closing the popup.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class AddMemberEmpSelectListener implements BaseItemAdapter.ItemClickListener {
  final AddMemberDialog dialog;

  AddMemberEmpSelectListener(AddMemberDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(View view, int position) {
    this.dialog.employeeAdapter.selectPosition(position);
    // The position must index employees in the same order as the adapter's rows.
    EmployeeBean bean = this.dialog.employees.get(position);
    this.dialog.employeeId = bean.getEmpId();
    this.dialog.tvEmp.setText(bean.getEmpName());
    this.dialog.employeePopup.dismiss();
  }
}
