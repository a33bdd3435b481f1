/*
 * Sets the window alpha back to 1.0, fully opaque, when the popup is dismissed, undoing any
 * dimming applied while it was shown.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class StockYkTablePopupDismissListener implements PopupWindow.OnDismissListener {
    final StockYkTableFragment fragment;
     StockYkTablePopupDismissListener(StockYkTableFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
