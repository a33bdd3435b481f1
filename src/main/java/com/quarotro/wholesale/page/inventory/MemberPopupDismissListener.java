/*
 * On closing the member popup, sets the activity's background alpha back to 1 and calls
 * logScreenMetrics, the same as the other dismiss listeners.
 */
package com.quarotro.wholesale.page.inventory;

import android.widget.PopupWindow;

class MemberPopupDismissListener implements PopupWindow.OnDismissListener {
    final StockFlowActivity activity;

    MemberPopupDismissListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setBackgroundAlpha(1f);
        activity.logScreenMetrics();
    }
}
