/*
 * Accepts an end date picked in the dialog and writes it to the fragment's timeEnd and end-date
 * label, rejecting any date before the current start date.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndDatePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final ProdSaleDetialListFragment fragment;

    EndDatePickListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int position, String selectedDate) {
        try {
            // The comparison is strict, so an end date equal to the start date is accepted.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") <
                    StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd")) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // If either string fails to parse, the date is accepted without the check.
            e.printStackTrace();
        }
        fragment.timeEnd = selectedDate;
        //更新布局
        fragment.tvDateEnd.setText(fragment.timeEnd);
    }
}
