package com.quarotro.wholesale.page.statistics.expenditure;

import android.widget.PopupWindow;

class ExpendPopupAlphaDismissListener implements PopupWindow.OnDismissListener {
  final NewExpenditureFragment fragment;

  ExpendPopupAlphaDismissListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    // Every dismissal, whatever closed the popup, passes 1.0F to setWindowAlpha.
    fragment.setWindowAlpha(1.0F);
  }
}
