/*
 * Unchecks the end-time field whenever its date dialog is dismissed, however the dialog was
 * closed.
 */
package com.quarotro.wholesale.page.inventory;

import android.content.DialogInterface;

class EndTimeDismissListener implements DialogInterface.OnDismissListener {
    final StockFlowActivity activity;

    EndTimeDismissListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.tvEndTime.setChecked(false);
    }
}
