/*
 * Stores the date picked in the date-time dialog in the activity's onsalesTime. It then shows that
 * date in the upper-date label after a fixed text prefix.
 */
package com.quarotro.wholesale.page.commodity;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;

class CommodityDetailsUpperDateListener extends DialogUIDateTimeSaveListener {
  final CommodityDetailsActivity activity;

  CommodityDetailsUpperDateListener(CommodityDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSaveSelectedDate(int id, String date) {
    activity.onsalesTime = date;
    activity.tvUpperDate.setText("上架日期 " + activity.onsalesTime);
  }
}
