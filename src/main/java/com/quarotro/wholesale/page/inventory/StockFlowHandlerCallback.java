/*
 * Runs the queued search steps of the stock-flow screen, chosen by the message's what: 1 product,
 * 2 factory, 3 customer, 4 a plain reload. For 1 to 3, a non-empty keyword calls the matching
 * show-window and load methods. An empty keyword closes that popup if it exists, clears the stored
 * id, calls logScreenMetrics and reloads from the start.
 */
package com.quarotro.wholesale.page.inventory;

import android.os.Handler;
import android.os.Message;

class StockFlowHandlerCallback implements Handler.Callback {
    final StockFlowActivity activity;

    StockFlowHandlerCallback(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Only the length is checked, so text of a single space still counts as a keyword.
                if (activity.customerKeyword.length() > 0) {
                    activity.showProductWindow();
                    activity.searchProducts();
                } else {
                    // The popup may never have been created, hence the null check before dismiss.
                    if (activity.productPopup != null) {
                        activity.productPopup.dismiss();
                    }
                    // productId is cleared before refreshFromStart, so the reload that follows
                    // runs with it empty.
                    activity.productId = "";
                    activity.logScreenMetrics();
                    activity.refreshFromStart();
                }
                break;
            case 2:
                if (activity.flowSearchKey.length() > 0) {
                    activity.showFactoryWindow();
                    activity.loadProducts();
                } else {
                    if (activity.factoryPopup != null) {
                        activity.factoryPopup.dismiss();
                    }
                    activity.flowKeyword = "";
                    activity.logScreenMetrics();
                    activity.refreshFromStart();
                }
                break;
            case 3:
                if (activity.flowDetailId.length() > 0) {
                    activity.showCustomerWindow();
                    activity.loadFlowDetail();
                } else {
                    if (activity.customerPopup != null) {
                        activity.customerPopup.dismiss();
                    }
                    activity.factoryId = "";
                    activity.logScreenMetrics();
                    activity.refreshFromStart();
                }
                break;
            // Message 4 only reloads from the start and touches no popup or keyword.
            case 4:
                activity.refreshFromStart();
                break;
            default:
                return false;
        }
        // Handled cases also return false, as default does, so Handler goes on to call its own
        // handleMessage for these messages too.
        return false;
    }
}
