/*
 * Unchecks the fragment's tvDate check box whenever the dialog it is registered on is dismissed,
 * however that dismissal happens.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

import android.content.DialogInterface;

class DateDialogDismissListener implements DialogInterface.OnDismissListener {
  final NewExpenditureFragment fragment;

  DateDialogDismissListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    fragment.tvDate.setChecked(false);
  }
}
