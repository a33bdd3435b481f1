/*
 * Handles message 1 for CashierHandoverFragment's clerk field: a non-empty clerkName opens the
 * employee popup and loads employees, while an empty one closes the popup and reloads records.
 */
package com.quarotro.wholesale.page.statistics;

import android.os.Handler;
import android.os.Message;

class CashierHandoverHandler implements Handler.Callback {
  final CashierHandoverFragment fragment;

  CashierHandoverHandler(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean handleMessage(Message msg) {
    // Only message 1 is handled. clerkName must not be null here.
    if (msg.what == 1) {
      if (fragment.clerkName.length() > 0) {//按本店员工名搜索
        fragment.showEmployeePopup();
        fragment.loadEmployees();
      } else {
        if (fragment.employeePopup != null) fragment.employeePopup.dismiss();
        fragment.reloadRecords();
      }
    }
    // Returning false lets the Handler still run its own handleMessage after this callback.
    return false;
  }
}
