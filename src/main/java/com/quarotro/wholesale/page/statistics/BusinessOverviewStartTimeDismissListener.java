/*
 * Clears the checked state of the start-date view once its date dialog is dismissed, whether by a
 * pick or a cancel.
 */
package com.quarotro.wholesale.page.statistics;

import android.content.DialogInterface;

class BusinessOverviewStartTimeDismissListener implements DialogInterface.OnDismissListener {
  final BusinessOverviewFragment fragment;

  BusinessOverviewStartTimeDismissListener(BusinessOverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.tvStartTime.setChecked(false);
  }
}
