/*
 * Restores full window opacity (alpha 1.0) on the product sale detail fragment whenever the popup
 * this listener is attached to is dismissed.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.widget.PopupWindow;

class ProdSaleDetialDismissListener implements PopupWindow.OnDismissListener {
    final ProdSaleDetialListFragment fragment;

    ProdSaleDetialDismissListener(ProdSaleDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0F);
    }
}
