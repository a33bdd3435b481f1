/*
 * Passes each click to StockDetailsActivity.onClicks with the clicked view. ButterKnife's
 * DebouncingOnClickListener first drops repeat clicks that arrive in quick succession.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockDetailsFirstClickListener extends DebouncingOnClickListener {
    final StockDetailsActivity_ViewBinding binding;
    final StockDetailsActivity activity;

    StockDetailsFirstClickListener(StockDetailsActivity_ViewBinding binding, StockDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicks(view);
    }
}
