/*
 * Checks a picked end date for the recharge statistics page against tvStartTime, then writes it
 * into tvEndTime. Both dates are parsed as "yyyy-MM-dd".
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class RechargeEndDateCallback extends DialogUIDateTimeSaveListener {
    final RechargeStatisticsFragment fragment;

    RechargeEndDateCallback(RechargeStatisticsFragment rechargeStatisticsFragment) {
        this.fragment = rechargeStatisticsFragment;
    }

    @Override
    public void onSaveSelectedDate(int tag, String selectedDate) {
        try {
            // The strict comparison accepts an end day equal to the start day. An earlier day
            // shows a toast and returns, leaving tvEndTime untouched.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") < StringUtil.stringToLong(this.fragment.tvStartTime.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // If either text fails to parse, the trace is printed and the picked date is still
            // written.
            e.printStackTrace();
        }
        this.fragment.tvEndTime.setText(selectedDate);
    }
}
