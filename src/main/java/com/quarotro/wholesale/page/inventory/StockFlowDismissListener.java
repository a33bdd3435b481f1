/*
 * Unchecks the activity's tvStartTime whenever the dialog it listens to is dismissed, so that
 * control reads unchecked once the dialog is gone.
 */
package com.quarotro.wholesale.page.inventory;

import android.content.DialogInterface;

class StockFlowDismissListener implements DialogInterface. OnDismissListener{
    final StockFlowActivity activity;
    StockFlowDismissListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.tvStartTime.setChecked(false);
    }
}
