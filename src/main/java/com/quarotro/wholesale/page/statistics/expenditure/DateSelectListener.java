/*
 * Writes the date string chosen in the dialog straight into the fragment's tvDate; the which
 * argument is ignored.
 */
package com.quarotro.wholesale.page.statistics.expenditure;

class DateSelectListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
  final NewExpenditureFragment fragment;

  DateSelectListener(NewExpenditureFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSaveSelectedDate(int which, String date) {
    fragment.tvDate.setText(date);
  }
}
