package com.quarotro.wholesale.page.commodity;

import com.dou361.dialogui.d.o;

/**
 * Shows the picked on-sale date. Unlike the details screen, the date is only written to the view
 * and not kept in a field.
 */
class AddCommodityOnsalesTimeListener extends o {
  final AddCommodityActivity activity;

  AddCommodityOnsalesTimeListener(AddCommodityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int id, String date) {
    activity.tvOnsalesTime.setText(date);
  }
}
