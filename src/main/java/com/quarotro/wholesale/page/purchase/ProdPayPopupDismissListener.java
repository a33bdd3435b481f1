/*
 * Sets the fragment's window alpha back to 1f, fully opaque, whenever the payment popup this
 * listener is attached to closes.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

class ProdPayPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdPurchcseFragment fragment;

    ProdPayPopupDismissListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1f);
    }
}
