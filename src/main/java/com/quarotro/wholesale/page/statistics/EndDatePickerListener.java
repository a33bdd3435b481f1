/*
 * Accepts an end date from the date dialog only if it is not before the start date in tvStartTime;
 * a rejected date shows a toast and leaves tvEndTime unchanged.
 */
package com.quarotro.wholesale.page.statistics;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndDatePickerListener extends DialogUIDateTimeSaveListener {
  final ExpenditureSummaryFragment fragment;

  EndDatePickerListener(ExpenditureSummaryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSaveSelectedDate(int tag, String time) {
    try {
      if ((StringUtil.stringToLong(time, "yyyy-MM-dd"))<(StringUtil.stringToLong(fragment.tvStartTime.getText().toString(), "yyyy-MM-dd"))){
              fragment.showCustomToast("截止日期不能早于开始日期");

              return;
            }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    fragment.tvEndTime.setText(time);
  }
}
