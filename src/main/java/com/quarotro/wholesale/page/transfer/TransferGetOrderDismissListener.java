/*
 * When the PopupWindow this listener is attached to is dismissed, sets the fragment's window alpha
 * back to 1.0, meaning fully opaque.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.PopupWindow;

class TransferGetOrderDismissListener implements PopupWindow.OnDismissListener {
    final TransferGetOrderFragment fragment;

    TransferGetOrderDismissListener(TransferGetOrderFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
