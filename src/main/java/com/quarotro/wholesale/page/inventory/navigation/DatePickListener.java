/*
 * Handles the start-date choice for StockPdOrderFragment. A date later than the end date shown on
 * screen gets a toast and is dropped. Any other date becomes the fragment's startDate, is shown in
 * the start field, and that field is unchecked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

/** Start-date picker callback that rejects a start date later than the end date. */
class DatePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final StockPdOrderFragment fragment;

    DatePickListener(StockPdOrderFragment stockPdOrderFragment) {
        this.fragment = stockPdOrderFragment;
    }

    @Override
    public void onSaveSelectedDate(int i, String selectedDate) {
        try {
            // Both dates are parsed with the yyyy-MM-dd pattern and compared as longs, so a start
            // date equal to the end date passes.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") > StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd")) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // If either date fails to parse, the error is only logged and the pick is still
            // accepted below without any range check.
            e.printStackTrace();
        }
        fragment.tvDateStart.setChecked(false);
        fragment.startDate = selectedDate;
        fragment.tvDateStart.setText(fragment.startDate);
    }
}
