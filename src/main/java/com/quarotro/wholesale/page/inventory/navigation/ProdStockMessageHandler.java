/*
 * Runs the queued product-code and factory lookups of the stock screen on the handler's thread.
 * Message 1 looks at productKeyword and message 2 at productIdFilter. Non-empty text opens the
 * matching suggestion window and loads it, with no list reload. Empty text closes that window,
 * clears its filter field and the keyboard, then reloads page 1.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.os.Handler;
import android.os.Message;

class ProdStockMessageHandler implements Handler.Callback {
    final ProdStockFragment fragment;

    ProdStockMessageHandler(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Typed text shows suggestions and returns early, so the list keeps its current
                // filter until an item is chosen.
                if (this.fragment.productKeyword.length() > 0) {
                    this.fragment.showProductWindow();
                    this.fragment.loadProductsByCode();
                    return false;
                }
                if (this.fragment.productPopup != null) {
                    this.fragment.productPopup.dismiss();
                }
                // Empty text clears productCode, so the reload below runs without a product-code
                // filter.
                this.fragment.productCode = "";
                this.fragment.hideKeyboard();
                break;
            case 2:
                if (this.fragment.productIdFilter.length() > 0) {
                    this.fragment.showFactoryWindow();
                    this.fragment.loadStockPage();
                    return false;
                }
                if (this.fragment.factoryPopup != null) {
                    this.fragment.factoryPopup.dismiss();
                }
                // Empty factory text clears productName, so the reload below runs without a
                // factory filter.
                this.fragment.productName = "";
                this.fragment.hideKeyboard();
                break;
            default:
                return false;
        }
        this.fragment.reloadFirstPage();
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
