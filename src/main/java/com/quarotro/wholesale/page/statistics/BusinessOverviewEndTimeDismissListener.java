/*
 * Unchecks the end-date view when its date dialog closes, however it closes, so the checked state
 * shows only while the dialog is open.
 */
package com.quarotro.wholesale.page.statistics;

import android.content.DialogInterface;

class BusinessOverviewEndTimeDismissListener implements DialogInterface.OnDismissListener {
  final BusinessOverviewFragment fragment;

  BusinessOverviewEndTimeDismissListener(BusinessOverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.tvEndTime.setChecked(false);
  }
}
