/*
 * Validates a picked end date for the product-sale list against the start date on screen. It then
 * stores the date in the fragment's endDate field and shows it in tvDateEnd.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class ProdSaleListEndDateCallback extends DialogUIDateTimeSaveListener {
    final ProdSaleListFragment fragment;

    ProdSaleListEndDateCallback(ProdSaleListFragment prodSaleListFragment) {
        this.fragment = prodSaleListFragment;
    }

    @Override
    public void onSaveSelectedDate(int tag, String selectedDate) {
        try {
            // Both strings are parsed as "yyyy-MM-dd". The test is strict, so the same day as the
            // start passes, while an earlier day shows a toast and keeps both endDate and
            // tvDateEnd as they were.
            if (StringUtil.stringToLong(selectedDate, "yyyy-MM-dd") < StringUtil.stringToLong(this.fragment.tvDateStart.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // On a parse failure the trace is printed and the picked date is stored anyway.
            e.printStackTrace();
        }
        this.fragment.endDate = selectedDate;
        this.fragment.tvDateEnd.setText(this.fragment.endDate);
    }
}
