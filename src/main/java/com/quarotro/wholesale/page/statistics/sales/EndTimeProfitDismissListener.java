/*
 * Unchecks OperatingProfitFragment's end-time tab whenever its end-date dialog is dismissed, so
 * the tab returns to its idle look.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class EndTimeProfitDismissListener implements DialogInterface.OnDismissListener {
    /**
     * <br>Description: 继外部类对象
     */
    final OperatingProfitFragment fragment;

    EndTimeProfitDismissListener(OperatingProfitFragment outer) {
        this.fragment = outer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.tvEndTime.setChecked(false);
    }
}
