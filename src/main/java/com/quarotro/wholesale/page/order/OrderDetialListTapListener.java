/*
 * Delivers debounced taps on OrderDetialListFragment's bound views to the fragment's onClicks
 * method, after ButterKnife's base class has filtered out repeat clicks within one main-loop pass.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialListTapListener extends DebouncingOnClickListener {
    final OrderDetialListFragment_ViewBinding binding;
    final OrderDetialListFragment fragment;

    OrderDetialListTapListener(OrderDetialListFragment_ViewBinding binding, OrderDetialListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is handed to the fragment without change.
        fragment.onClicks(view);
    }
}
