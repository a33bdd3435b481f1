/*
 * Accepts a start date picked in a date dialog. It shows a toast and keeps the old value when the
 * date falls after the end date; otherwise it stores the date on the fragment and shows it in the
 * start-date view.
 */
package com.quarotro.wholesale.page.member;

import android.text.TextUtils;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartDateSelectListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final MemberManagementFragment fragment;
    StartDateSelectListener(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onSaveSelectedDate(int which, String dateDesc) {

        try {
            // The end is read back from tvDateEnd's text, and both strings are parsed with the
            // yyyy-MM-dd pattern, so a start equal to the end passes. If parsing throws, the catch
            // skips this check and the new date is still saved.
            if(!TextUtils.isEmpty(fragment.endDate)
                    && StringUtil.stringToLong(dateDesc,"yyyy-MM-dd") >
                    StringUtil.stringToLong(fragment.tvDateEnd.getText().toString(),"yyyy-MM-dd")){
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

        fragment.startDate = dateDesc;
        fragment.tvDateStart.setText(fragment.startDate);
    }
}
