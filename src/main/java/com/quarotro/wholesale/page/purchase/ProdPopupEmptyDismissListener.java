/*
 * Dismiss listener whose onDismiss does nothing, so closing its popup leaves the fragment's window
 * alpha and other state unchanged.
 */
package com.quarotro.wholesale.page.purchase;

import android.widget.PopupWindow;

class ProdPopupEmptyDismissListener implements PopupWindow.OnDismissListener {
    final ProdPurchcseFragment fragment;

    ProdPopupEmptyDismissListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
    }
}
