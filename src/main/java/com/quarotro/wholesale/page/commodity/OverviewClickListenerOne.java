/*
 * Debounced click handler built with a ProductOverviewFragment view binding. Each click that gets
 * past ButterKnife's debounce is passed on to the fragment's onClicks with the clicked view.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OverviewClickListenerOne extends DebouncingOnClickListener {
    final ProductOverviewFragment_ViewBinding binding;
    final ProductOverviewFragment fragment;

    OverviewClickListenerOne(ProductOverviewFragment_ViewBinding productOverviewFragment_ViewBinding, ProductOverviewFragment productOverviewFragment) {
        this.binding = productOverviewFragment_ViewBinding;
        this.fragment = productOverviewFragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it does not drop, so a quick second
     * tap right after the first does not reach onClicks.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
