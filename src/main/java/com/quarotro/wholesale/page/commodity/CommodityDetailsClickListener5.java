/*
 * Debounced click handler for the commodity-details screen: each click the Butter Knife base class
 * lets through is forwarded, with its view, to the activity's onClicks, which decides what to do.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailsClickListener5 extends DebouncingOnClickListener {

    private final CommodityDetailsActivity_ViewBinding binding;

    private final CommodityDetailsActivity activity;

    CommodityDetailsClickListener5(CommodityDetailsActivity_ViewBinding binding, CommodityDetailsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicks(view);
    }
}
