/*
 * Applies a tap in the employee list by highlighting the row, storing that employee's id and name
 * on the member editor dialog, and then closing the popup.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class MemberEditorEmpSelectListener implements BaseItemAdapter.ItemClickListener {
  final MemberEditorDialog dialog;

  MemberEditorEmpSelectListener(MemberEditorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onItemClick(View view, int position) {
    this.dialog.empAdapter.selectPosition(position);
    // The position must index employees in the same order as the adapter's rows.
    EmployeeBean bean = this.dialog.employees.get(position);
    this.dialog.empId = bean.getEmpId();
    this.dialog.tvEmp.setText(bean.getEmpName());
    this.dialog.empPopup.dismiss();
  }
}
