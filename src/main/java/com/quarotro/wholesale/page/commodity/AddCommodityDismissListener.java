/*
 * Popup dismiss callback that calls the activity's setWindowAlpha with 1f, returning the window to
 * full opacity when the popup closes.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.PopupWindow;

/**
 * 弹窗关闭后恢复窗口透明度
 */
class AddCommodityDismissListener implements PopupWindow.OnDismissListener {

    private final AddCommodityActivity activity;

    AddCommodityDismissListener(AddCommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
