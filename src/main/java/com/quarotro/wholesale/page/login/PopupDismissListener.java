/*
 * When the popup closes, sets the window alpha back to fully opaque (1.0) and re-evaluates the
 * login button's enabled state.
 */
package com.quarotro.wholesale.page.login;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  final UserLoginFragment fragment;

  PopupDismissListener(UserLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlphaIfAttached(1.0f);
    fragment.updateLoginButtonState();
  }
}
