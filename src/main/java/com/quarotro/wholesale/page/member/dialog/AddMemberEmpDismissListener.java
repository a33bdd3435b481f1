/*
 * Whenever the employee popup closes, by a selection or any other way, resets the add-member
 * dialog's background alpha to 1.0 and unchecks the employee field.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.widget.PopupWindow;

class AddMemberEmpDismissListener implements PopupWindow.OnDismissListener {
  final AddMemberDialog dialog;

  AddMemberEmpDismissListener(AddMemberDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss() {
    dialog.setBackgroundAlpha(1.0F);
    dialog.tvEmp.setChecked(false);
  }
}
