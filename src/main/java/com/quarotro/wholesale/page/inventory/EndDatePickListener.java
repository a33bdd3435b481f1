/*
 * Checks a date saved from the end-date picker. A date earlier than the start date is rejected
 * with a toast ("end date cannot be earlier than start date"). Any other date is shown in the end
 * field and the list reloads from the start.
 */
package com.quarotro.wholesale.page.inventory;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndDatePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final StockFlowActivity activity;

    EndDatePickListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveSelectedDate(int i, String s) {
        try {
            // Both texts are parsed with yyyy-MM-dd. If either fails to parse, the check is
            // skipped and the picked date is still applied.
            if (StringUtil.stringToLong(s, "yyyy-MM-dd") < StringUtil.stringToLong(activity.tvStartTime.getText().toString(), "yyyy-MM-dd")) {
                activity.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        activity.tvEndTime.setText(s);
        activity.refreshFromStart();
    }
}
