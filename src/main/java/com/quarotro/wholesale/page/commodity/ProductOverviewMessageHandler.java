/*
 * Runs the delayed searches queued on the fragment's uiHandler: message 1 is driven by categoryId
 * and the product popup, message 2 by factoryKeyword and the factory popup. With non-empty text it
 * shows the matching popup and loads suggestions without touching the list. With empty text it
 * dismisses the popup if one exists, clears keyword or brandId, hides the keyboard and then calls
 * refreshProducts.
 */
package com.quarotro.wholesale.page.commodity;

import android.os.Handler;
import android.os.Message;

class ProductOverviewMessageHandler implements Handler.Callback {
    final ProductOverviewFragment fragment;

    ProductOverviewMessageHandler(ProductOverviewFragment productOverviewFragment) {
        this.fragment = productOverviewFragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Delayed product search after typing
            case 1:
                // A non-empty categoryId reopens the suggestion popup and returns early
                if (this.fragment.categoryId.length() > 0) {
                    this.fragment.showProductPopup();
                    this.fragment.loadSuggestions();
                    return false;
                }
                if (this.fragment.productPopup != null) {
                    this.fragment.productPopup.dismiss();
                }
                this.fragment.keyword = "";
                this.fragment.hideKeyboard();
                break;
            // Delayed supplier search after typing
            case 2:
                if (this.fragment.factoryKeyword.length() > 0) {
                    this.fragment.showFactoryPopup();
                    this.fragment.loadFactories();
                    return false;
                }
                if (this.fragment.factoryPopup != null) {
                    this.fragment.factoryPopup.dismiss();
                }
                this.fragment.brandId = "";
                this.fragment.hideKeyboard();
                break;
            default:
                return false;
        }
        // Reached only from the two empty-text branches; every path returns false, so the Handler
        // still passes each message on to its own handleMessage.
        this.fragment.refreshProducts();
        return false;
    }
}
