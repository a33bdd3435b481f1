/*
 * Accepts an end date picked in a date dialog. If the date is earlier than the start date shown in
 * tvDateStart, it is refused with a toast. Otherwise it is stored in endDate, shown in tvDateEnd,
 * and tvDateEnd is unchecked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StockPdOrderEndDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final StockPdOrderFragment fragment;

    @Override
    public void onSaveSelectedDate(int year, String mDate) {
        try {
            long endDate = StringUtil.stringToLong(mDate, "yyyy-MM-dd");
            long startDate = StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd");
            // Only a strictly earlier end date is refused; an end date equal to the start passes.
            if (endDate < startDate) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.tvDateEnd.setChecked(false);
        fragment.endDate = mDate;
        fragment.tvDateEnd.setText(fragment.endDate);
    }

    StockPdOrderEndDateListener(StockPdOrderFragment fragment) {
        this.fragment = fragment;
    }

}
