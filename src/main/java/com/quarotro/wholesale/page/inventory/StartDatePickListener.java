/*
 * Checks a date saved from the start-date picker. A date later than the end date is rejected with
 * a toast ("start date cannot be later than end date"). Otherwise the date is shown in the start
 * field and the list reloads from the start.
 */
package com.quarotro.wholesale.page.inventory;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartDatePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final StockFlowActivity activity;

    StartDatePickListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveSelectedDate(int i, String s) {
        try {
            // Both texts use the yyyy-MM-dd pattern. A parse failure skips the check, and the date
            // is still set.
            if (StringUtil.stringToLong(s, "yyyy-MM-dd") > StringUtil.stringToLong(activity.tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                activity.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.tvStartTime.setText(s);
        activity.refreshFromStart();
    }
}
