package com.quarotro.wholesale.page.statistics.expenditure;

import android.widget.PopupWindow;

class ExpendTypeDismissListener implements PopupWindow.OnDismissListener {
  final NewExpenditureFragment fragment;

  ExpendTypeDismissListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    // However the type popup closes, this passes 1.0F to setWindowAlpha and unchecks
    // tvExpendType.
    fragment.setWindowAlpha(1.0F);
    fragment.tvExpendType.setChecked(false);
  }
}
