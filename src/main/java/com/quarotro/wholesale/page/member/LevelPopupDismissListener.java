/*
 * When the popup it is attached to closes, restores the window to full opacity and unchecks the
 * member-level box.
 */
package com.quarotro.wholesale.page.member;

import android.widget.PopupWindow;

class LevelPopupDismissListener implements PopupWindow.OnDismissListener {
  final MemberManagementFragment fragment;

  LevelPopupDismissListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlpha(1.0f);
    fragment.tvMemberLevel.setChecked(false);
  }
}
