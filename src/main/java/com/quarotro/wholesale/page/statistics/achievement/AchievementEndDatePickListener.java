/*
 * Validates the end date chosen in a date dialog against the start date already shown, and writes
 * it to tvEndTime only if it is not earlier.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class AchievementEndDatePickListener extends DialogUIDateTimeSaveListener {
    final AchievementFragment fragment;

    AchievementEndDatePickListener(AchievementFragment achievementFragment) {
        this.fragment = achievementFragment;
    }

    @Override
    public void onSaveSelectedDate(int tag, String selectedDate) {
        try {
            // Both texts are parsed with the yyyy-MM-dd pattern and compared as longs; an end
            // equal to the start passes, since only a strictly earlier end is rejected.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") < StringUtil.stringToLong(this.fragment.tvStartTime.getText().toString(), "yyyy-MM-dd")) {
                // The toast is shown and the old end date is kept.
                this.fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // If either text fails to parse, the check is skipped and the selected date is still
            // written below.
            e.printStackTrace();
        }
        this.fragment.tvEndTime.setText(selectedDate);
    }
}
