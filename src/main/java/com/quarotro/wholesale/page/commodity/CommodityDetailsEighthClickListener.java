/*
 * Hands a click on one bound view of CommodityDetailsActivity to the activity's onClicks method,
 * passing the clicked View through unchanged; ButterKnife's base class screens out repeat clicks
 * first.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailsEighthClickListener extends DebouncingOnClickListener {
    final CommodityDetailsActivity_ViewBinding binding;
    final CommodityDetailsActivity target;

    CommodityDetailsEighthClickListener(CommodityDetailsActivity_ViewBinding viewBinding, CommodityDetailsActivity commodityDetailsActivity) {
        this.binding = viewBinding;
        this.target = commodityDetailsActivity;
    }

    @Override
    public void doClick(View v) {
        this.target.onClicks(v);
    }
}
