/*
 * Single-selects a staff member: a tap on an unchecked employee checks it and unchecks all others
 * in the adapter's list, then redraws so the colors and backgrounds follow the new choice.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.EmployeeBean;

class StaffClickListener implements View.OnClickListener {
  final StaffListAdapter adapter;

  final EmployeeBean bean;

  final int position;

  StaffClickListener(StaffListAdapter adapter, EmployeeBean bean, int position) {
    this.adapter = adapter;
    this.bean = bean;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // A tap on the already checked employee returns at once, so no redraw happens.
    if (this.bean.is_check())
      return;
    // Walking the whole list keeps at most one employee checked; e.g. tapping position 2 of 4
    // leaves only index 2 true.
    for (int i = 0; i < this.adapter.staffList.size(); i++) {
      if (i == this.position) {
        this.adapter.staffList.get(i).set_check(true);
      } else {
        this.adapter.staffList.get(i).set_check(false);
      }
    }
    this.adapter.notifyDataSetChanged();
  }
}
