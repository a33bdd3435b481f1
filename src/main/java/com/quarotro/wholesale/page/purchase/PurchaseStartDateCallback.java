/*
 * Accepts a start date picked in the dialog only when it is not later than the end date shown; an
 * accepted date is stored on the fragment and displayed.
 */
package com.quarotro.wholesale.page.purchase;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class PurchaseStartDateCallback extends DialogUIDateTimeSaveListener {
    final PurchaseDetialListFragment fragment;
    PurchaseStartDateCallback(PurchaseDetialListFragment fragment) { this.fragment = fragment; }

        @Override
        public void onSaveSelectedDate(int which, String timeStart) {
            try {
                long startTime = StringUtil.stringToLong(timeStart, "yyyy-MM-dd");
                long endTime = StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd");
                // Both texts are parsed as yyyy-MM-dd. Equal dates pass; a later start shows a
                // toast and keeps the old start date.
                if (startTime > endTime) {
                    fragment.showCustomToast("开始日期不能晚于截止日期");
                    return;
                }
            } catch (ParseException e) { e.printStackTrace(); }
            fragment.startDate = timeStart;
            fragment.tvDateStart.setText(fragment.startDate);
        }


}
