/*
 * When the end-date dialog closes, unchecks the tvEndTime toggle so it no longer looks active,
 * whether or not a date was saved.
 */
package com.quarotro.wholesale.page.statistics;

import android.content.DialogInterface;

class EndTimeDismissListener2 implements DialogInterface.OnDismissListener {
  final ExpenditureSummaryFragment fragment;

  EndTimeDismissListener2(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    fragment.tvEndTime.setChecked(false);
  }
}
