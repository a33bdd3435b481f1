/*
 * Applies an end date picked in the dialog to the overview, turning it away with a toast when it
 * falls before the shown start date, then reloads the data.
 */
package com.quarotro.wholesale.page.statistics;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndTimePickListener2 extends DialogUIDateTimeSaveListener {
    final BusinessOverviewFragment fragment;

    EndTimePickListener2(BusinessOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int index, String day) {
        try {
            long endTime = StringUtil.stringToLong(day, "yyyy-MM-dd");
            long startTime = StringUtil.stringToLong(fragment.tvStartTime.getText().toString(), "yyyy-MM-dd");
            // Equal dates pass; if either text fails to parse, the check is skipped and the picked
            // day is still applied.
            if (endTime < startTime) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.tvEndTime.setText(day);
        fragment.loadData();
    }
}
