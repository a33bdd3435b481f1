/*
 * Accepts an end date picked in a date dialog. It shows a toast and keeps the old value when the
 * date falls before the start date; otherwise it stores the date on the fragment and shows it in
 * the end-date view.
 */
package com.quarotro.wholesale.page.member;

import android.text.TextUtils;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndDateSelectListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final MemberManagementFragment fragment;
    EndDateSelectListener(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onSaveSelectedDate(int which, String dateDesc) {

        try {
            // The start is read back from tvDateStart's text, and both strings are parsed with the
            // yyyy-MM-dd pattern, so an end equal to the start passes. If parsing throws, the
            // catch skips this check and the new date is still saved.
            if(!TextUtils.isEmpty(fragment.startDate)
                    && StringUtil.stringToLong(dateDesc,"yyyy-MM-dd") <
                    StringUtil.stringToLong(fragment.tvDateStart.getText().toString(),"yyyy-MM-dd")){
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        }catch (ParseException e){
            e.printStackTrace();
        }

        fragment.endDate = dateDesc;
        fragment.tvDateEnd.setText(fragment.endDate);
    }
}
