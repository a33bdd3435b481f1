/*
 * Unchecks CashierHandoverFragment's end-time box whenever the date dialog closes, so the box
 * stops looking selected.
 */
package com.quarotro.wholesale.page.statistics;

import android.content.DialogInterface;

class EndTimeDismissListener implements DialogInterface.OnDismissListener {
  final CashierHandoverFragment fragment;

  EndTimeDismissListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    fragment.tvEndTime.setChecked(false);
  }
}
