/*
 * Accepts an end date picked for SalesDataStatisticsFragment only if it is not before the date on
 * the start-time tab, then writes it to the end-time tab.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;

class EndTimePickListener extends com.dou361.dialogui.listener.DialogUIDateTimeSaveListener {
    /**
     * <br>Description: 继外部类对象
     */
    final SalesDataStatisticsFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param outer 外部类对象
     */
    EndTimePickListener(SalesDataStatisticsFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onSaveSelectedDate(int index, String item) {
        try {
            // Both texts are parsed as yyyy-MM-dd. The test is strict, so the start day itself
            // passes, while an earlier day shows a toast and keeps the old end date.
            if (StringUtil.stringToLong(item, "yyyy-MM-dd") <
                    StringUtil.stringToLong(fragment.tvStartTime.getText().toString(), "yyyy-MM-dd")) {
                fragment.showCustomToast("截止日期不能早于开始日期");
                return;
            }
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        fragment.tvEndTime.setText(item);
    }
}
