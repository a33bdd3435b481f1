/*
 * When a CashierHandoverFragment popup closes, restores full window alpha and reloads the records
 * with the current filters.
 */
package com.quarotro.wholesale.page.statistics;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
  final CashierHandoverFragment fragment;

  PopupDismissListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlpha(1.0F);
    fragment.reloadRecords();
  }
}
