/*
 * Accepts a start date from the date dialog only if it is not after the end date in tvEndTime;
 * otherwise it shows a toast and keeps the old start date.
 */
package com.quarotro.wholesale.page.statistics;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartDatePickerListener extends DialogUIDateTimeSaveListener {
  final ExpenditureSummaryFragment fragment;

  StartDatePickerListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSaveSelectedDate(int tag, String time) {
    try {
      if ((StringUtil.stringToLong(time, "yyyy-MM-dd"))>(StringUtil.stringToLong(fragment.tvEndTime.getText().toString(), "yyyy-MM-dd"))){
              fragment.showCustomToast("开始日期不能晚于截止日期");
              return;
            }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    fragment.tvStartTime.setText(time);
  }
}
