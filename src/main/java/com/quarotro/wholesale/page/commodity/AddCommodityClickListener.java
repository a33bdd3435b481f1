/*
 * Forwards taps on a view bound in AddCommodityActivity_ViewBinding to
 * AddCommodityActivity.onClicks, and the debouncing base class lets only one of several rapid taps
 * reach doClick.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommodityClickListener extends DebouncingOnClickListener {
    final AddCommodityActivity_ViewBinding binding;
    final AddCommodityActivity activity;

    AddCommodityClickListener(AddCommodityActivity_ViewBinding binding, AddCommodityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClicks(view);
    }
}
