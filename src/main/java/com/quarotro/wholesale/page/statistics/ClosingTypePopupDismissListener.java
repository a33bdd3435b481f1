/*
 * Resets the screen after the closing-type popup closes by any route: the window alpha goes back
 * to fully opaque and the tvClosing toggle is unchecked.
 */
package com.quarotro.wholesale.page.statistics;

import android.widget.PopupWindow;

class ClosingTypePopupDismissListener implements PopupWindow.OnDismissListener {
  final ExpenditureSummaryFragment fragment;

  ClosingTypePopupDismissListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlpha(1.0f);
    fragment.tvClosing.setChecked(false);
  }
}
