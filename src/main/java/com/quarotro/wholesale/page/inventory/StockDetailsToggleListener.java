/*
 * Turns a toggle on the stock details screen into a stock flow request for the current productId.
 * The request passes 1 when checked and 0 when unchecked.
 */
package com.quarotro.wholesale.page.inventory;

import android.widget.CompoundButton;

class StockDetailsToggleListener implements CompoundButton.OnCheckedChangeListener {
    final StockDetailsActivity activity;

    StockDetailsToggleListener(StockDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // While dataLoaded is false the change is ignored and no flow request is made.
        if (activity.dataLoaded) {
            activity.loadStockFlow(isChecked ? 1 : 0, activity.productId);
        }
    }
}
