package com.quarotro.wholesale.page.statistics.expenditure;

import android.widget.PopupWindow;

class ExpendPopupResetDismissListener implements PopupWindow.OnDismissListener {
  final NewExpenditureFragment fragment;

  ExpendPopupResetDismissListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    // Every dismissal, whatever closed the popup, passes 1.0F to setWindowAlpha.
    fragment.setWindowAlpha(1.0F);
  }
}
