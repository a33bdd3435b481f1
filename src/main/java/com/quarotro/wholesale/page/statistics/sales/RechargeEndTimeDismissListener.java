/*
 * Unchecks tvEndTime on the recharge statistics page whenever its date dialog is dismissed,
 * whether or not a date was saved.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class RechargeEndTimeDismissListener implements DialogInterface.OnDismissListener {
    final RechargeStatisticsFragment fragment;

    RechargeEndTimeDismissListener(RechargeStatisticsFragment rechargeStatisticsFragment) {
        this.fragment = rechargeStatisticsFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.tvEndTime.setChecked(false);
    }
}
