/*
 * Restores full window opacity when the fragment's popup closes, undoing any dimming applied
 * through setWindowAlpha while it was shown.
 */
package com.quarotro.wholesale.page.transfer;

import android.widget.PopupWindow;

class TransferOrderPopupDismissListener implements PopupWindow.OnDismissListener {
    final TransferToOrderFragment fragment;

    TransferOrderPopupDismissListener(TransferToOrderFragment transferToOrderFragment) {
        this.fragment = transferToOrderFragment;
    }

    @Override
    public void onDismiss() {
        this.fragment.setWindowAlpha(1.0f);
    }
}
