/*
 * Sends an accepted click on the state checkbox to StockWarningActivity.onClicks, which checks the
 * box and opens the filter popup.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockWarningStateClickListener extends DebouncingOnClickListener {
    final StockWarningActivity_ViewBinding binding;
    final StockWarningActivity activity;

    StockWarningStateClickListener(StockWarningActivity_ViewBinding binding, StockWarningActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicks(view);
    }
}
