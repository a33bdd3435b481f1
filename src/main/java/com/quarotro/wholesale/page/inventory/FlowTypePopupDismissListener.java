/*
 * When the flow-type popup closes, sets the activity's background alpha back to 1 and then calls
 * logScreenMetrics, like the other dismiss listeners.
 */
package com.quarotro.wholesale.page.inventory;

import android.widget.PopupWindow;

class FlowTypePopupDismissListener implements PopupWindow.OnDismissListener {
    final StockFlowActivity activity;

    FlowTypePopupDismissListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1f);
        activity.logScreenMetrics();
    }
}
