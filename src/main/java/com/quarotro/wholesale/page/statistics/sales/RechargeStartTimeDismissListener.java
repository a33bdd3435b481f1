/*
 * Unchecks tvStartTime on the recharge statistics page whenever its date dialog is dismissed,
 * however it was closed.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class RechargeStartTimeDismissListener implements DialogInterface.OnDismissListener {
    final RechargeStatisticsFragment fragment;

    RechargeStartTimeDismissListener(RechargeStatisticsFragment rechargeStatisticsFragment) {
        this.fragment = rechargeStatisticsFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.tvStartTime.setChecked(false);
    }
}
