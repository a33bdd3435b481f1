package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Set by BusinessOverviewFragment_ViewBinding on the rl_transfer row. A debounced click goes to
 * BusinessOverviewFragment.onClicks, which highlights that tab and shows only
 * StatisticsTransferFragment.
 */
class BusinessOverviewTransferClickListener extends DebouncingOnClickListener {
    final BusinessOverviewFragment_ViewBinding binding;
    final BusinessOverviewFragment fragment;

    BusinessOverviewTransferClickListener(BusinessOverviewFragment_ViewBinding binding, BusinessOverviewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
