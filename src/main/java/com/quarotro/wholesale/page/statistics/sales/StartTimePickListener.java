/*
 * Accepts a start date picked for OperatingProfitFragment only if it is not after the date on the
 * end-time tab, then writes it to the start-time tab.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class StartTimePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param outer 外部类对象
     */
    StartTimePickListener(OperatingProfitFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onSaveSelectedDate(int index, String item) {
        try {
            // Both texts are parsed as yyyy-MM-dd. The test is strict, so the end day itself
            // passes, while a later day shows a toast and keeps the old start date.
            if (StringUtil.stringToLong(item, "yyyy-MM-dd") >
                    StringUtil.stringToLong(fragment.tvEndTime.getText().toString(), "yyyy-MM-dd")) {
                fragment.showCustomToast("开始日期不能晚于截止日期");
                return;
            }
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        fragment.tvStartTime.setText(item);
    }
}
