/*
 * Checks a picked start date against the end date currently shown, and only then stores the date
 * and displays it.
 */
package com.quarotro.wholesale.page.order;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

/**
 * 退货单列表开始日期选择。
 */
class ReturnOrderStartDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {

    final ReturnOrderDetialListFragment fragment;

    ReturnOrderStartDateListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int from, String date) {
        try {
            // Both texts are parsed as yyyy-MM-dd. Only a strictly later start is rejected, so a
            // start equal to the end date passes.
            if (StringUtil.stringToLong(date, "yyyy-MM-dd") >
                    StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd")) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.startDate = date;
        fragment.tvDateStart.setText(fragment.startDate);
    }
}
