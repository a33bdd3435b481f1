/*
 * Sends an accepted click on the back view to StockWarningActivity.onClicks, which finishes the
 * activity for that id. Rapid repeat clicks are filtered out by ButterKnife's
 * DebouncingOnClickListener.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockWarningBackClickListener extends DebouncingOnClickListener {
    final StockWarningActivity_ViewBinding binding;
    final StockWarningActivity activity;

    StockWarningBackClickListener(StockWarningActivity_ViewBinding binding, StockWarningActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicks(view);
    }
}
