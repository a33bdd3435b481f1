/*
 * Takes the date saved from a date dialog as the end of a range: the fragment's end-time text is
 * set only when that day is not before the day in its start-time text.
 */
package com.quarotro.wholesale.page.statistics;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndTimePickListener extends DialogUIDateTimeSaveListener {
    final CashierHandoverFragment fragment;

    EndTimePickListener(CashierHandoverFragment fragment) {
      this.fragment = fragment;
    }
    
    @Override
    public void onSaveSelectedDate(int index, String date) {
      try {
        long endMillis = StringUtil.stringToLong(date, "yyyy-MM-dd");
        long startMillis = StringUtil.stringToLong(this.fragment.tvStartTime.getText().toString(), "yyyy-MM-dd");
        // Equal days pass this check, so a one-day range is allowed.
        if (endMillis < startMillis) {
          this.fragment.showCustomToast("截止日期不能早于开始日期");
          return;
        }
      } catch (ParseException parseException) {
        // When either string fails to parse, the order check is skipped and the picked date is
        // still set below.
        parseException.printStackTrace();
      } 
      this.fragment.tvEndTime.setText(date);
    }
  }
