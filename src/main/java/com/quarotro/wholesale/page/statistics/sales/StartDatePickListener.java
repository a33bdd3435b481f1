/*
 * Accepts a start date picked in the dialog and writes it to the fragment's timeStart and
 * start-date label, rejecting any date after the current end date.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartDatePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final ProdSaleDetialListFragment fragment;

    StartDatePickListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int position, String selectedDate) {
        try {
            // The comparison is strict, so a start date equal to the end date is accepted.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") > StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd")) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // If either string fails to parse, the date is accepted without the check.
            e.printStackTrace();
        }
        fragment.timeStart = selectedDate;
        //更新布局
        fragment.tvDateStart.setText(fragment.timeStart);
    }
}
