/*
 * Checks a date picked for CashierHandoverFragment's start box against the end box. A start later
 * than the end is rejected with a toast, and the box keeps its old date.
 */
package com.quarotro.wholesale.page.statistics;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartTimePickListener extends DialogUIDateTimeSaveListener {
  final CashierHandoverFragment fragment;

  StartTimePickListener(CashierHandoverFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSaveSelectedDate(int index, String selectdate) {
    try {
      // Equal dates pass the check. If either string fails to parse, the check is skipped and the
      // picked date is set anyway.
      long start = StringUtil.stringToLong(selectdate, "yyyy-MM-dd");
      long end = StringUtil.stringToLong(fragment.tvEndTime.getText().toString(), "yyyy-MM-dd");

      if (start > end) {
        fragment.showCustomToast("开始日期不能晚于截止日期");
        return;
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    fragment.tvStartTime.setText(selectdate);
  }
}
