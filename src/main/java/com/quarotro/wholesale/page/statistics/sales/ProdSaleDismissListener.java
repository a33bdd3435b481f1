/*
 * Resets the owning fragment's window alpha to fully opaque when a popup closes, undoing the
 * dimming applied while it was shown.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.PopupWindow;

class ProdSaleDismissListener implements PopupWindow.OnDismissListener {

    final ProdSaleDetialListFragment fragment;
    ProdSaleDismissListener(ProdSaleDetialListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0F);
    }
}
