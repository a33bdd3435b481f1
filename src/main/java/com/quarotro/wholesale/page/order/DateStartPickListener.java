/*
 * Takes the date saved from the start-date picker and, unless it falls after the end date shown in
 * tvDateEnd, stores it as the fragment's startDate and shows it in tvDateStart.
 */
package com.quarotro.wholesale.page.order;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class DateStartPickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
   final OrderDetialListFragment fragment;

  DateStartPickListener(OrderDetialListFragment fragment) {
     this.fragment = fragment;
   }

  @Override
  public void onSaveSelectedDate(int index, String obj) {
      try {
        long beginTime=StringUtil.stringToLong(obj, "yyyy-MM-dd");
        long endTime=StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd");
        // Equal dates pass; a later start date shows a toast and returns, leaving startDate and
        // its label unchanged.
        if(beginTime>endTime){
          fragment.showCustomToast("开始日期不能晚于截止日期");
          return;
        }
      } catch (ParseException e) {
        // A parse failure skips the range check, so the picked date is still stored.
        e.printStackTrace();
      }
      fragment.startDate = obj;
      fragment.tvDateStart.setText(fragment.startDate);
    }
}
