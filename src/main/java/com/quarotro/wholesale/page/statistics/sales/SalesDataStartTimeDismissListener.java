/*
 * Clears the checked state of tvStartTime on the sales-data statistics page whenever its date
 * dialog is dismissed, whether or not a date was saved.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;

class SalesDataStartTimeDismissListener implements DialogInterface.OnDismissListener {
    final SalesDataStatisticsFragment fragment;

    SalesDataStartTimeDismissListener(SalesDataStatisticsFragment salesDataStatisticsFragment) {
        this.fragment = salesDataStatisticsFragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.fragment.tvStartTime.setChecked(false);
    }
}
