/*
 * Handles the end date picked in a date dialog. A date earlier than the start date shown in the
 * fragment is rejected with a toast. Otherwise it becomes the fragment's endDate and is shown in
 * tvDateEnd.
 */
package com.quarotro.wholesale.page.purchase;

import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class OrderDateSelectCallback extends DialogUIDateTimeSaveListener {
    final PurchcseOrderFragment fragment;

    OrderDateSelectCallback(PurchcseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int selectType, String date) {
        try {
            // Both dates are parsed as yyyy-MM-dd. Only a strictly earlier end is rejected, so an
            // end on the same day as the start is accepted.
            if (StringUtil.stringToLong(date, "yyyy-MM-dd") < StringUtil.stringToLong(fragment.tvDateStart.getText().toString(), "yyyy-MM-dd")) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        fragment.endDate = date;
        fragment.tvDateEnd.setText(fragment.endDate);
    }
}
