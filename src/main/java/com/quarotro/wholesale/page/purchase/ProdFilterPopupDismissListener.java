/*
 * Restores the fragment's window alpha to 1f, fully opaque, when the filter popup this listener is
 * attached to is dismissed.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

class ProdFilterPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdPurchcseFragment fragment;

    ProdFilterPopupDismissListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
    }
}
