/*
 * Popup dismiss callback that holds a ProdTransferFragment and takes no action when the popup
 * closes.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.PopupWindow;

class EmptyPopupDismissListener implements PopupWindow.OnDismissListener {
    final ProdTransferFragment fragment;

    EmptyPopupDismissListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
    }
}
