/*
 * When the print-label popup closes, puts the fragment's popup alpha back to fully opaque and
 * hides the soft keyboard.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.PopupWindow;

class PrintLabelPopupDismissListener2 implements PopupWindow.OnDismissListener {
  final PrintLabelFragment fragment;

  PrintLabelPopupDismissListener2(PrintLabelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setPopupAlpha(1.0F);
    fragment.hideSoftInput();
  }
}
