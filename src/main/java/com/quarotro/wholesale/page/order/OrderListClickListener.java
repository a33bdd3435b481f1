package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding that hands debounced clicks to OrderListFragment.onClicks.
 */
class OrderListClickListener extends DebouncingOnClickListener {
    final OrderListFragment_ViewBinding binding;
    final OrderListFragment fragment;

    OrderListClickListener(OrderListFragment_ViewBinding binding, OrderListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onClicks receives the clicked view and must branch on it.
        fragment.onClicks(view);
    }
}
