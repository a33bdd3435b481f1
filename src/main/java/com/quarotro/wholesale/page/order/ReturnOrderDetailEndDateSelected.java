/*
 * Save handler for the end-date picker on the return order detail list; it stores the chosen end
 * date unless it falls before the start date currently shown.
 */
package com.quarotro.wholesale.page.order;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class ReturnOrderDetailEndDateSelected extends DialogUIDateTimeSaveListener {

    final ReturnOrderDetialListFragment fragment;

    ReturnOrderDetailEndDateSelected(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int currentYear, String date) {
        //判断截止日期是否早于开始日期
        boolean timeFlag;
        try {
            long stckCancelDate = StringUtil.stringToLong(date, "yyyy-MM-dd");
            long startCancelDate = StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd");
            // Only a strictly earlier end is refused; an end equal to the start is accepted.
            timeFlag = stckCancelDate < startCancelDate;
            if (timeFlag) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // If either text fails to parse, the check is skipped and the date is stored below
            // anyway.
            e.printStackTrace();
        }

        // The endDate field and its label are set together so the filter matches what is shown.
        fragment.endDate = date;
        fragment.tvDateEnd.setText(fragment.endDate);
    }
}
