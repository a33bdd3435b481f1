package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by BusinessOverviewFragment_ViewBinding on the lin_shop row. After debouncing, it passes the
 * view to BusinessOverviewFragment.onClicks, which opens the shop dropdown or shows a toast when
 * there are no shops.
 */
class BusinessOverviewShopClickListener extends DebouncingOnClickListener {
    final BusinessOverviewFragment_ViewBinding binding;
    final BusinessOverviewFragment fragment;

    BusinessOverviewShopClickListener(BusinessOverviewFragment_ViewBinding binding, BusinessOverviewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
