/*
 * Handles the fragment's message 1: with a non-empty providerName it shows the suggestion popup
 * and queries matching names, otherwise it closes that popup and the keyboard.
 */
package com.quarotro.wholesale.page.supply;

import android.os.Handler;
import android.os.Message;

class WindowMessageHandler implements Handler.Callback {

    private final SupplierFragment fragment;

    WindowMessageHandler(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {

        if (msg.what == 1) {
            if (fragment.providerName.length() > 0) {
                // showFactoryWindow must run before queryFactories, because it creates the
                // adapter, list and tip view that the name reply fills.
                fragment.showFactoryWindow();
                fragment.queryFactories();
            } else {
                if (fragment.factoryWindow != null) {
                    fragment.factoryWindow.dismiss();
                }
                fragment.hideSoftInput();
            }
        }
        return false;
    }
}
