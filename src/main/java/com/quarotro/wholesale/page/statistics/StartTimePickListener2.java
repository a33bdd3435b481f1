/*
 * Applies a start date picked in the dialog to the overview, turning it away with a toast when it
 * falls after the shown end date, then reloads the data.
 */
package com.quarotro.wholesale.page.statistics;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartTimePickListener2 extends DialogUIDateTimeSaveListener {
    final BusinessOverviewFragment fragment;

    StartTimePickListener2(BusinessOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int index, String day) {
        try {
            long startTime = StringUtil.stringToLong(day, "yyyy-MM-dd");
            long endTime = StringUtil.stringToLong(fragment.tvEndTime.getText().toString(), "yyyy-MM-dd");
            // Equal dates pass; if either text fails to parse, the check is skipped and the picked
            // day is still applied.
            if (startTime > endTime) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.tvStartTime.setText(day);
        fragment.loadData();
    }
}
