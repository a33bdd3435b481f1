/*
 * Checks a picked start date against the end date currently shown. A start date that falls later
 * is rejected with a toast; otherwise it is stored and displayed.
 */
package com.quarotro.wholesale.page.purchase;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

/** 开始日期选择 回调（校验不晚于结束日期） */
class DateStartPickListener extends DialogUIDateTimeSaveListener {
    final PurchcseOrderFragment fragment;

    DateStartPickListener(PurchcseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int flag, String str) {
        try {
            long startTime = StringUtil.stringToLong(str, "yyyy-MM-dd");
            long endTime = StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd");
            // Only a strictly later start is rejected, so a start equal to the end date is
            // accepted.
            if (startTime > endTime) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.startDate = str;
        fragment.tvDateStart.setText(fragment.startDate);
    }
}
