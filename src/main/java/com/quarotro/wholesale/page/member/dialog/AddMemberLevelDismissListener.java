/*
 * Whenever the member-level popup closes, by a selection or any other way, resets the add-member
 * dialog's background alpha to 1.0 and unchecks the level field.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.widget.PopupWindow;

class AddMemberLevelDismissListener implements PopupWindow.OnDismissListener {
  final AddMemberDialog dialog;

  AddMemberLevelDismissListener(AddMemberDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onDismiss() {
    dialog.setBackgroundAlpha(1.0F);
    dialog.tvMemberLevel.setChecked(false);
  }
}
