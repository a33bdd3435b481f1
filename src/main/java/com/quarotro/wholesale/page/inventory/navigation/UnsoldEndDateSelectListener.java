/*
 * Takes the date chosen in the end-date picker. It refuses the date, with a toast, when it falls
 * before the start date. Otherwise it writes the date into the end box.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class UnsoldEndDateSelectListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    final UnsoldGoodsFragment fragment;

    UnsoldEndDateSelectListener(UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.dou361.dialogui.listener.DialogUIDateTimeSaveListener
    public void onSaveSelectedDate(int index, String selectValue) {
        try {
            // Both values are read as yyyy-MM-dd. An equal start and end is accepted, so a one-day
            // range is allowed.
            if (StringUtil.stringToLong(selectValue, "yyyy-MM-dd") < StringUtil.stringToLong(this.fragment.tvStartTime.getText().toString(), "yyyy-MM-dd")) {
                this.fragment.showCustomToast("\u622a\u6b62\u65e5\u671f\u4e0d\u80fd\u65e9\u4e8e\u5f00\u59cb\u65e5\u671f");
                return;
            }
        } catch (ParseException e) {
            // If either date fails to parse, the check is skipped and the chosen value is still
            // written.
            e.printStackTrace();
        }
        this.fragment.tvEndTime.setText(selectValue);
    }
}
