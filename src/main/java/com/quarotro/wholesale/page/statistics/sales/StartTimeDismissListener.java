/*
 * Unchecks OperatingProfitFragment's start-time tab whenever its start-date dialog is dismissed,
 * by any path, so the tab no longer shows as active.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class StartTimeDismissListener implements DialogInterface.OnDismissListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    /**
     * <br>Description: 构造方法
     * @param outer 外部类对象
     */
    StartTimeDismissListener(OperatingProfitFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvStartTime.setChecked(false);
    }
}
