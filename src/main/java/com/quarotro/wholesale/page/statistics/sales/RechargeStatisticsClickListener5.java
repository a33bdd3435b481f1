/*
 * Delivers clicks from its bound view to the recharge statistics fragment's onClicks. The
 * debouncing base class discards repeat taps until clicks are enabled again.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeStatisticsClickListener5 extends DebouncingOnClickListener {
    final RechargeStatisticsFragment fragment;
    final RechargeStatisticsFragment_ViewBinding binding;

    RechargeStatisticsClickListener5(RechargeStatisticsFragment_ViewBinding rechargeStatisticsFragment_ViewBinding, RechargeStatisticsFragment rechargeStatisticsFragment) {
        this.binding = rechargeStatisticsFragment_ViewBinding;
        this.fragment = rechargeStatisticsFragment;
    }

    /**
     * Reached from the base class's onClick only when the debounce gate is open, giving one
     * onClicks call per accepted tap.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
