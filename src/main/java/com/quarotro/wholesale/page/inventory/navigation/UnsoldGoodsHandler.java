/*
 * Runs the delayed search posted as message 1. Non-empty categoryId text shows the product popup
 * and requests totals, while empty text closes the popup, if one exists, and reloads.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.os.Handler;
import android.os.Message;

class UnsoldGoodsHandler implements Handler.Callback {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsHandler(final UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            if (fragment.categoryId.length() > 0) {
                fragment.showProductPopup();
                fragment.requestTotals();
            } else {
                if (fragment.productPopup != null) {
                    fragment.productPopup.dismiss();
                }
                fragment.resetAndReload();
            }
        }
        // Returning false lets the Handler's own handleMessage also run for this message.
        return false;
    }
}
