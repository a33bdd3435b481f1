/*
 * Runs when the warning filter popup closes, whether by an outside touch or by a filter pick. It
 * restores full window alpha and unchecks the state checkbox, undoing what showFilterPopup and
 * onClicks did on open.
 */
package com.quarotro.wholesale.page.inventory;

import android.widget.PopupWindow;

class StockWarningDismissListener implements PopupWindow.OnDismissListener {
    final StockWarningActivity activity;

    StockWarningDismissListener(StockWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
        activity.tvWarningState.setChecked(false);
    }
}
