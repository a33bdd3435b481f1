/*
 * Date-picker callback for the start date: a date later than the one in tvEndTime is rejected with
 * a toast, and any other date is written to tvStartTime.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class UnsoldGoodsSKUStartDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final UnsoldGoodsSKUFragment fragment;
      UnsoldGoodsSKUStartDateListener(UnsoldGoodsSKUFragment fragment){
          this.fragment = fragment;
      }
    @Override
    public void onSaveSelectedDate(int index, String time) {
        try {
            // Both texts are parsed with the yyyy-MM-dd pattern before they are compared as longs.
            long start = StringUtil.stringToLong(time, "yyyy-MM-dd");
            long end = StringUtil.stringToLong(fragment.tvEndTime.getText().toString(), "yyyy-MM-dd");
            // A start equal to the end passes; only a strictly later start returns early.
            if (start > end) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // If either text fails to parse, the trace is printed and the selected time is still
            // written below.
            e.printStackTrace();
        }

        fragment.tvStartTime.setText(time);
    }
}
