/*
 * Save handler for the return order list's end-date picker; it keeps the chosen date only if it is
 * not earlier than the start date shown.
 */
package com.quarotro.wholesale.page.order;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class ReturnOrderListEndDateSelected extends DialogUIDateTimeSaveListener {

    final ReturnOrderListFragment fragment;

    ReturnOrderListEndDateSelected(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int currentYear, String date) {
        //判断截止日期是否早于开始日期
        boolean timeFlag;
        try {
            long stckCancelDate = StringUtil.stringToLong(date, "yyyy-MM-dd");
            long startCancelDate = StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd");
            // Only a strictly earlier end is refused, so picking the same day as the start is
            // allowed.
            timeFlag = stckCancelDate < startCancelDate;
            if (timeFlag) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // On a parse failure the check is skipped and the date is still stored below.
            e.printStackTrace();
        }

        // This writes dateEnd, the same field the date observer fills when the list first loads.
        fragment.dateEnd = date;
        fragment.tvDateEnd.setText(fragment.dateEnd);
    }
}
