/*
 * Passes clicks from a SalesDataStatisticsFragment view to its onClicks, with ButterKnife
 * debouncing so that a quick second tap is ignored.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalesStatisticsClickListenerC extends DebouncingOnClickListener {

    final SalesDataStatisticsFragment_ViewBinding binding;

    final SalesDataStatisticsFragment fragment;

    SalesStatisticsClickListenerC(SalesDataStatisticsFragment_ViewBinding viewBinding, SalesDataStatisticsFragment outer) {
        this.binding = viewBinding;
        this.fragment = outer;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
