/*
 * Returns the fragment's window alpha to 1f, fully opaque, once the SKU popup this listener is
 * attached to is dismissed.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

class ProdSkuPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdPurchcseFragment fragment;

    ProdSkuPopupDismissListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
    }
}
