/*
 * Takes the date saved from the end-date picker and, unless it falls before the start date shown
 * in tvDateStart, stores it as the fragment's endDate and shows it in tvDateEnd.
 */
package com.quarotro.wholesale.page.order;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class DateEndPickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
   final OrderDetialListFragment fragment;

  DateEndPickListener(OrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onSaveSelectedDate(int index, String obj) {
            try {
              long endTime=StringUtil.stringToLong(obj, "yyyy-MM-dd");
              long beginTime=StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd");
              // Equal dates pass, so a one-day range is allowed; an earlier end date shows a toast
              // and returns before endDate or the label change.
              if(endTime<beginTime){
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
              }
            } catch (ParseException e) {
              // If either string fails to parse as yyyy-MM-dd, the order check is skipped and the
              // picked date is still saved below.
              e.printStackTrace();
            }
            fragment.endDate = obj;
            fragment.tvDateEnd.setText(fragment.endDate);
  }
}
