/*
 * Accepts a start date from the picker and refreshes the orders. If the start date is later than
 * the end date shown on screen, a toast is shown instead and the start is left unchanged.
 */
package com.quarotro.wholesale.page.transfer;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class TransferOrderStartDateCallback extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final TransferToOrderFragment fragment;

    TransferOrderStartDateCallback(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public void onSaveSelectedDate(int requestCode, String timestamp) {
        try {
            // Both values are parsed as yyyy-MM-dd and compared. Only a strictly later start is
            // rejected, so a start equal to the end passes.
            if (StringUtil.stringToLong(timestamp, "yyyy-MM-dd") > StringUtil.stringToLong(this.fragment.tvDateEnd.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // startDate is stored before the label is set, and onRefresh then reloads with the new
        // range.
        this.fragment.startDate = timestamp;
        this.fragment.tvDateStart.setText(this.fragment.startDate);
        this.fragment.onRefresh();
    }
}
