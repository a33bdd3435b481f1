/*
 * ButterKnife binding for a staff row holder: the constructor finds the employee label and the row
 * layout by id and stores them in the holder, and unbind sets both back to null.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StaffListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StaffListAdapter.ItemHolder holder;

  public StaffListAdapter$ItemHolder_ViewBinding(StaffListAdapter.ItemHolder target, View source) {
    this.holder = target;

    // Each lookup throws if the id is absent from the row layout or the view has a different type,
    // so layout and field types must match.
    target.check_emp = Utils.findRequiredViewAsType(source, R.id.check_emp, "field 'check_emp'", TextView.class);
    target.lin_staff_item = Utils.findRequiredViewAsType(source, R.id.lin_staff_item, "field 'lin_staff_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaffListAdapter.ItemHolder target = this.holder;
    // A repeated unbind throws because the holder reference was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.check_emp = null;
    target.lin_staff_item = null;
  }
}
