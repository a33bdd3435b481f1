/*
 * When the start-date dialog closes, unchecks the tvStartTime toggle so it returns to its idle
 * state, whether or not a date was saved.
 */
package com.quarotro.wholesale.page.statistics;

import android.content.DialogInterface;

class StartTimeDismissListener2 implements DialogInterface.OnDismissListener {
  final ExpenditureSummaryFragment fragment;

  StartTimeDismissListener2(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    fragment.tvStartTime.setChecked(false);
  }
}
