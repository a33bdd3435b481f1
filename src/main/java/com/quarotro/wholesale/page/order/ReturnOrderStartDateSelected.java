/*
 * Save handler for the return order list's start-date picker; it keeps the chosen date only if it
 * is not later than the end date shown.
 */
package com.quarotro.wholesale.page.order;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class ReturnOrderStartDateSelected extends DialogUIDateTimeSaveListener {

    final ReturnOrderListFragment fragment;

    ReturnOrderStartDateSelected(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int year, String date) {
        //判断开始日期是否晚于截止日期
        try {
            // Both texts use the yyyy-MM-dd pattern; only a strictly later start is refused, so a
            // start equal to the end passes.
            boolean timeFlag = StringUtil.stringToLong(date, "yyyy-MM-dd") > StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd");
            if (timeFlag) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // If either text fails to parse, the check is skipped and the start date is stored
            // anyway.
            e.printStackTrace();
        }

        // dateStart and its label are updated together so the filter matches the view.
        fragment.dateStart = date;
        fragment.tvDateStart.setText(fragment.dateStart);
    }
}
