package com.quarotro.wholesale.page.statistics;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class EmployeeItemClickListener implements BaseItemAdapter.ItemClickListener {
  final CashierHandoverFragment fragment;

  EmployeeItemClickListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    EmployeeBean bean = fragment.employees.get(position);
    // The employee name, not an id, becomes clerkName and is shown in the clerk field.
    fragment.clerkName = bean.getEmpName();
    fragment.etClerk.setText(fragment.clerkName);
    // Drops any pending message 1 before closing the popup and reloading.
    fragment.handler.removeMessages(1);
    fragment.employeePopup.dismiss();
    fragment.reloadRecords();
  }
}
