/*
 * Save handler for the order list's end-date picker; it stores the chosen date only if it is not
 * earlier than the start date currently shown.
 */
package com.quarotro.wholesale.page.order;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class OrderListEndDateSelected extends DialogUIDateTimeSaveListener {

    final OrderListFragment fragment;

    OrderListEndDateSelected(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int year, String date) {
        //判断截止日期是否早于开始日期
        try {
            // Both texts are parsed with the yyyy-MM-dd pattern; only a strictly earlier end is
            // refused, so an end equal to the start passes.
            boolean timeFlag = StringUtil.stringToLong(date, "yyyy-MM-dd") < StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd");
            if (timeFlag) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // If either text fails to parse, the check is skipped and the date below is still
            // stored.
            e.printStackTrace();
        }

        // The field and the label are set together so the filter matches what the user sees.
        fragment.endDate = date;
        fragment.tvDateEnd.setText(fragment.endDate);
    }
}
