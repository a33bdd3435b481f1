/*
 * Turns the checked state of a toggle on the stock details screen into the activity's filterType,
 * "1" when checked and "0" otherwise. It then reloads the stock detail, so the new filter takes
 * effect at once.
 */
package com.quarotro.wholesale.page.inventory;

import android.widget.CompoundButton;

class StockDetailsStatusListener implements CompoundButton.OnCheckedChangeListener {
    final StockDetailsActivity activity;

    StockDetailsStatusListener(StockDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.filterType = isChecked ? "1" : "0";
        activity.reloadStockDetail();
    }
}
