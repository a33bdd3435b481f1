/*
 * When the popup closes, the window alpha goes back to 1.0, fully opaque, undoing any dimming, and
 * the soft keyboard is hidden.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class ProdStockPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdStockFragment fragment;
    ProdStockPopupDismissListener(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
        fragment.hideKeyboard();
    }
}
