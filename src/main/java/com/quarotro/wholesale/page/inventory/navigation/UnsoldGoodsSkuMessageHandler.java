/*
 * Handles message 1 for UnsoldGoodsSKUFragment. A non-empty categoryId shows the product popup and
 * requests its contents. An empty one closes stockPopup if it is open and reloads from the first
 * page. categoryId must not be null here.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.os.Handler;
import android.os.Message;

class UnsoldGoodsSkuMessageHandler implements Handler.Callback {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuMessageHandler(UnsoldGoodsSKUFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            if (fragment.categoryId.length() > 0) {
                fragment.showProductPopup();
                fragment.requestProductPopup();
            } else {
                if (fragment.stockPopup != null) {
                    fragment.stockPopup.dismiss();
                }
                fragment.resetToFirstPage();
            }
        }
        return false;
    }
}
