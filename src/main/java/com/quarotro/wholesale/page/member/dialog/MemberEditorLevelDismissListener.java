/*
 * Whenever the member-level popup closes, by a selection or any other way, resets the member
 * editor dialog's window alpha to 1.0 and unchecks the level field.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.widget.PopupWindow;

class MemberEditorLevelDismissListener implements PopupWindow.OnDismissListener {
  final MemberEditorDialog dialog;

  MemberEditorLevelDismissListener(MemberEditorDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss() {
    dialog.setWindowAlpha(1.0F);
    dialog.tvMemberLevel.setChecked(false);
  }
}
