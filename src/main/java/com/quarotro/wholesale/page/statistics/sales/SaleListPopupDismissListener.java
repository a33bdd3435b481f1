/*
 * Restores full window opacity on ProdSaleListFragment when a popup closes, by setting the window
 * alpha back to 1.0.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.PopupWindow;

class SaleListPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdSaleListFragment fragment;

    SaleListPopupDismissListener(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
