/*
 * Debounced click listener that forwards the clicked view to CommodityDetailsActivity.onClicks. It
 * keeps the binding without using it.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailsOnClickThree extends DebouncingOnClickListener {
    final CommodityDetailsActivity_ViewBinding binding;
    final CommodityDetailsActivity activity;

    CommodityDetailsOnClickThree(CommodityDetailsActivity_ViewBinding binding, CommodityDetailsActivity target) {
        this.binding = binding;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so onClicks receives the actual view that was
        // clicked.
        activity.onClicks(view);
    }
}
