/*
 * When a popup it is attached to closes, sets the fragment's window alpha back to 1.0, which is
 * fully opaque.
 */
package com.quarotro.wholesale.page.member;

import android.widget.PopupWindow;

class PopupAlphaResetListener implements PopupWindow.OnDismissListener {
  final MemberManagementFragment fragment;

  PopupAlphaResetListener(MemberManagementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlpha(1.0f);
  }
}
