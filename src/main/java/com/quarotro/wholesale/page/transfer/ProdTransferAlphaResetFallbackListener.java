/*
 * Restores the fragment's window alpha to 1.0, fully opaque, whenever the popup it is attached to
 * is dismissed.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.PopupWindow;

class ProdTransferAlphaResetFallbackListener implements PopupWindow.OnDismissListener {
    final ProdTransferFragment fragment;

    ProdTransferAlphaResetFallbackListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
    }
}
