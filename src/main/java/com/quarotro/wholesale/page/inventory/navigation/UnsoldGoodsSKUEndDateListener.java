/*
 * Date-picker callback for the end date: a date earlier than the one in tvStartTime is rejected
 * with a toast, and any other date is written to tvEndTime.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class UnsoldGoodsSKUEndDateListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
     final UnsoldGoodsSKUFragment fragment;
    UnsoldGoodsSKUEndDateListener(UnsoldGoodsSKUFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSaveSelectedDate(int index, String time) {
        try {

            // Both texts are parsed with the yyyy-MM-dd pattern before they are compared as longs.
            long end = StringUtil.stringToLong(time, "yyyy-MM-dd");
            long start = StringUtil.stringToLong(fragment.tvStartTime.getText().toString(), "yyyy-MM-dd");
            // An end equal to the start passes; only a strictly earlier end returns early.
            if (end < start) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException e) {
            // If either text fails to parse, the trace is printed and the selected time is still
            // written below.
            e.printStackTrace();
        }

        fragment.tvEndTime.setText(time);
    }
}
