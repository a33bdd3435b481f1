/*
 * Accepts a start date chosen in a date dialog for StockYkTableFragment. It rejects the date with
 * a toast when it is later than the end date shown; otherwise it unchecks the start field, stores
 * the date in startDate and displays it.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StockYkTableStartDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final StockYkTableFragment fragment;

    StockYkTableStartDateListener(StockYkTableFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onSaveSelectedDate(int type, String text) {
        try {
            // Both values are parsed as yyyy-MM-dd, and the test is strict, so a start equal to
            // the end is allowed.
            if (StringUtil.stringToLong(text, "yyyy-MM-dd") > StringUtil.stringToLong(this.fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // On a parse failure only the trace is printed, and the new start date is still stored
            // below.
            e.printStackTrace();
        }
        this.fragment.tvDateStart.setChecked(false);
        this.fragment.startDate = text;
        this.fragment.tvDateStart.setText(this.fragment.startDate);
    }
}
