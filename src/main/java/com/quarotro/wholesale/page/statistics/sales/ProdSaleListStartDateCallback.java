/*
 * Validates a picked start date for the product-sale list against the end date on screen. It then
 * stores the date in startDate and shows it in tvDateStart.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class ProdSaleListStartDateCallback extends DialogUIDateTimeSaveListener {
    final ProdSaleListFragment fragment;

    ProdSaleListStartDateCallback(ProdSaleListFragment prodSaleListFragment) {
        this.fragment = prodSaleListFragment;
    }

    @Override
    public void onSaveSelectedDate(int tag, String selectedDate) {
        try {
            // Parsing uses "yyyy-MM-dd" for both sides. A start day later than the end day shows a
            // toast and returns; an equal day passes because the comparison is strict.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") > StringUtil.stringToLong(this.fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            // If parsing throws, the trace is printed and the date is still stored and shown
            // below.
            e.printStackTrace();
        }
        this.fragment.startDate = selectedDate;
        this.fragment.tvDateStart.setText(this.fragment.startDate);
    }
}
