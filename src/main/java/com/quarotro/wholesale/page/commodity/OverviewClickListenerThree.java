/*
 * Debounced click handler built with a ProductOverviewFragment view binding. It hands each click
 * that passes ButterKnife's debounce to the fragment's onClicks, together with the view that was
 * clicked.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OverviewClickListenerThree extends DebouncingOnClickListener {
    final ProductOverviewFragment_ViewBinding binding;
    final ProductOverviewFragment fragment;

    OverviewClickListenerThree(ProductOverviewFragment_ViewBinding productOverviewFragment_ViewBinding, ProductOverviewFragment productOverviewFragment) {
        this.binding = productOverviewFragment_ViewBinding;
        this.fragment = productOverviewFragment;
    }

    /**
     * Taps that arrive too soon after an accepted one are dropped by DebouncingOnClickListener
     * before doClick runs.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
