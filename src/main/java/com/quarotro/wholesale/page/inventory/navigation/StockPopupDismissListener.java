/*
 * When the popup closes, sets the fragment's window alpha back to fully opaque (1.0) and then
 * calls the fragment's hideKeyboard.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.widget.PopupWindow;

class StockPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdStockFragment fragment;
    StockPopupDismissListener(ProdStockFragment fragment) { this.fragment = fragment; }
    @Override public void onDismiss() { fragment.setWindowAlpha(1.0f); fragment.hideKeyboard(); }
}
