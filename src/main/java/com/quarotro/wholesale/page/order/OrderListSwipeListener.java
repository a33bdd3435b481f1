package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding that forwards debounced clicks to OrderListFragment.onClicks.
 */
class OrderListSwipeListener extends DebouncingOnClickListener {
    final OrderListFragment_ViewBinding binding;
    final OrderListFragment fragment;

    OrderListSwipeListener(OrderListFragment_ViewBinding binding, OrderListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onClicks gets the clicked view and must branch on it.
        fragment.onClicks(view);
    }
}
