/*
 * Binds the right list row's check box and its enclosing LinearLayout by id into the holder, and
 * clears both on unbind; findRequiredViewAsType fails if cb_lable_name or lin_item is absent or of
 * another type.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class LableRightListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private LableRightListAdapter.ItemHolder target;

  public LableRightListAdapter$ItemHolder_ViewBinding(LableRightListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.cbLableName = Utils.findRequiredViewAsType(source, R.id.cb_lable_name, "field 'cbLableName'", CheckBox.class);
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LableRightListAdapter.ItemHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbLableName = null;
    target.lin_item = null;
  }
}
