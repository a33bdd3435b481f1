/*
 * Writes the date string picked in the date-time dialog, as given, into the add-commodity page's
 * on-sale time field.
 */
package com.quarotro.wholesale.page.commodity;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;

class AddCommodityOnsalesTimeListener extends DialogUIDateTimeSaveListener {
  final AddCommodityActivity activity;

  AddCommodityOnsalesTimeListener(AddCommodityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSaveSelectedDate(int id, String date) {
    activity.tvOnsalesTime.setText(date);
  }
}
