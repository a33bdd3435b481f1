/*
 * Forwards clicks on a SalesDataStatisticsFragment view to the fragment's onClicks. ButterKnife's
 * DebouncingOnClickListener drops any click that comes too soon after the previous one, so rapid
 * repeated taps lead to one call.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SalesStatisticsClickListener extends DebouncingOnClickListener {
    /**
     * <br>Description: fragment
     */
    final SalesDataStatisticsFragment fragment;

    final SalesDataStatisticsFragment_ViewBinding binding;

    /**
     * <br>Description: 构造方法
     * @param binding SalesDataStatisticsFragment_ViewBinding
     * @param fragment SalesDataStatisticsFragment
     */
    SalesStatisticsClickListener(SalesDataStatisticsFragment_ViewBinding binding, SalesDataStatisticsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed through so onClicks can tell which control was tapped.
        fragment.onClicks(view);
    }
}
