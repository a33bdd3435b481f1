/*
 * Sets the activity's window alpha back to 1.0 when a popup closes, so the window is drawn fully
 * opaque again.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.PopupWindow;

class CommodityPopupDismissListener implements PopupWindow.OnDismissListener {
    final CommodityDetailsActivity activity;

    CommodityPopupDismissListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1.0F);
    }
}
