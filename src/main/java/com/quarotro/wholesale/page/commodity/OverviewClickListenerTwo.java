/*
 * Debounced click handler built with a ProductOverviewFragment view binding. Clicks that pass
 * ButterKnife's debounce go straight to the fragment's onClicks with the clicked view.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OverviewClickListenerTwo extends DebouncingOnClickListener {
    final ProductOverviewFragment_ViewBinding binding;
    final ProductOverviewFragment fragment;

    OverviewClickListenerTwo(ProductOverviewFragment_ViewBinding productOverviewFragment_ViewBinding, ProductOverviewFragment productOverviewFragment) {
        this.binding = productOverviewFragment_ViewBinding;
        this.fragment = productOverviewFragment;
    }

    /**
     * doClick runs only after the debounce has accepted the click, so rapid double taps reach
     * onClicks once.
     */
    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
