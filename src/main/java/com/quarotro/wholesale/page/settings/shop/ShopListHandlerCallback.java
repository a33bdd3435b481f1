/*
 * Turns handler message 1 into a reload of the shop list from page one; other message codes do
 * nothing here.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.os.Handler;
import android.os.Message;

class ShopListHandlerCallback implements Handler.Callback {
    final ShopListFragment fragment;

    ShopListHandlerCallback(ShopListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                fragment.reloadFromFirstPage();
                break;
            default:
                break;
        }
        // Returning false lets the Handler still run its own handleMessage afterwards.
        return false;
    }
}
