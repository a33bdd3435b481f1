/*
 * Checks a picked start date for the sales-data statistics page against tvEndTime, then writes it
 * into tvStartTime. Both dates are parsed as "yyyy-MM-dd".
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class SalesDataStartDateCallback extends DialogUIDateTimeSaveListener {
    final SalesDataStatisticsFragment fragment;

    SalesDataStartDateCallback(SalesDataStatisticsFragment salesDataStatisticsFragment) {
        this.fragment = salesDataStatisticsFragment;
    }

    @Override
    public void onSaveSelectedDate(int tag, String selectedDate) {
        try {
            // Because the comparison is strict, a start day equal to the end day is accepted. A
            // later day shows a toast and returns without changing tvStartTime.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") > StringUtil.stringToLong(this.fragment.tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // If parsing throws, the trace is printed and the picked date is still written.
            e.printStackTrace();
        }
        this.fragment.tvStartTime.setText(selectedDate);
    }
}
