/*
 * Accepts an end date chosen in a date dialog for StockYkTableFragment. It rejects the date with a
 * toast when it is earlier than the start date shown; otherwise it unchecks the end field, stores
 * the date in endDate and displays it.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StockYkTableEndDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final StockYkTableFragment fragment;

    StockYkTableEndDateListener(StockYkTableFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onSaveSelectedDate(int type, String date) {
        try {
            // Both strings are parsed with the yyyy-MM-dd pattern, and an end date equal to the
            // start date passes.
            if (StringUtil.stringToLong(date, "yyyy-MM-dd") < StringUtil.stringToLong(this.fragment.tvDateStart.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // A parse failure only prints the trace and falls through, so the date is accepted
            // without the comparison.
            e.printStackTrace();
        }
        this.fragment.tvDateEnd.setChecked(false);
        this.fragment.endDate = date;
        this.fragment.tvDateEnd.setText(this.fragment.endDate);
    }
}
