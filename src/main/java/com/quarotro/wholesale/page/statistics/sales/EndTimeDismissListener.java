/*
 * When SalesDataStatisticsFragment's end-date dialog is dismissed, by any path, its end-time tab
 * is unchecked so it stops showing as active.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class EndTimeDismissListener implements DialogInterface.OnDismissListener {
    /**
     * <br>Description: 继外部类对象
     */
    final SalesDataStatisticsFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param outer 外部类对象
     */
    EndTimeDismissListener(SalesDataStatisticsFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvEndTime.setChecked(false);
    }
}
