/*
 * Sets ProdSaleListFragment's window alpha back to 1.0, fully opaque, whenever the popup window it
 * listens to is dismissed.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.PopupWindow;

class SaleListWindowDismissListener implements PopupWindow.OnDismissListener {
    final ProdSaleListFragment fragment;

    SaleListWindowDismissListener(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
