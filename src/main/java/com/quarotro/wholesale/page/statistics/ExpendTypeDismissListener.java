/*
 * After the expense-type popup closes, restores full window opacity and unchecks the tvExpendType
 * toggle, so the filter button returns to its idle look.
 */
package com.quarotro.wholesale.page.statistics;

import android.widget.PopupWindow;

class ExpendTypeDismissListener implements PopupWindow.OnDismissListener {
  final ExpenditureSummaryFragment fragment;

  ExpendTypeDismissListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss() {
    fragment.setWindowAlpha(1.0f);
    fragment.tvExpendType.setChecked(false);
  }
}
