/*
 * Validates the start date chosen in a date dialog against the end date already shown, and writes
 * it to tvStartTime only if it is not later.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class AchievementStartDatePickListener extends DialogUIDateTimeSaveListener {
    final AchievementFragment fragment;

    AchievementStartDatePickListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onSaveSelectedDate(int tag, String selectedDate) {
        try {
            // Both texts are parsed with yyyy-MM-dd and compared as longs; a start equal to the
            // end is accepted, since only a strictly later start is rejected.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") > StringUtil.stringToLong(this.fragment.tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                // The toast is shown and the old start date is kept.
                this.fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // A parse failure of either text skips the check, and the selected date is still
            // applied.
            e.printStackTrace();
        }
        this.fragment.tvStartTime.setText(selectedDate);
    }
}
