/*
 * Whenever the employee popup closes, by a selection or any other way, resets the member editor
 * dialog's window alpha to 1.0 and unchecks the employee field.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.widget.PopupWindow;

class MemberEditorEmpDismissListener implements PopupWindow.OnDismissListener {
  final MemberEditorDialog dialog;

  MemberEditorEmpDismissListener(MemberEditorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss() {
    dialog.setWindowAlpha(1.0F);
    dialog.tvEmp.setChecked(false);
  }
}
