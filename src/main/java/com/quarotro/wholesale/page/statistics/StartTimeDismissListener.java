/*
 * Unchecks CashierHandoverFragment's start-time box whenever the date dialog closes, so the box
 * stops looking selected.
 */
package com.quarotro.wholesale.page.statistics;

import android.content.DialogInterface;

class StartTimeDismissListener implements DialogInterface.OnDismissListener {
  final CashierHandoverFragment fragment;

  StartTimeDismissListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    fragment.tvStartTime.setChecked(false);
  }
}
