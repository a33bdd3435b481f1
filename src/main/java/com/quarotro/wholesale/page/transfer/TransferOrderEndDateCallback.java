/*
 * Accepts an end date from the picker and refreshes the orders. If the end date is earlier than
 * the start date shown on screen, a toast is shown instead and nothing changes.
 */
package com.quarotro.wholesale.page.transfer;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class TransferOrderEndDateCallback extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final TransferToOrderFragment fragment;

    TransferOrderEndDateCallback(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public void onSaveSelectedDate(int requestCode, String timestamp) {
        try {
            // Both values are parsed with the yyyy-MM-dd pattern and compared. Only a strictly
            // earlier end is rejected, so an end equal to the start passes.
            if (StringUtil.stringToLong(timestamp, "yyyy-MM-dd") < StringUtil.stringToLong(this.fragment.tvDateStart.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // endDate is stored before the label is set, and the refresh runs after both.
        this.fragment.endDate = timestamp;
        this.fragment.tvDateEnd.setText(this.fragment.endDate);
        this.fragment.onRefresh();
    }
}
