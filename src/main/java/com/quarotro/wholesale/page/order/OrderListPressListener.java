package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding that forwards debounced clicks to OrderListFragment.onClicks.
 */
class OrderListPressListener extends DebouncingOnClickListener {
    final OrderListFragment_ViewBinding binding;
    final OrderListFragment fragment;

    OrderListPressListener(OrderListFragment_ViewBinding binding, OrderListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so onClicks can tell the views apart.
        fragment.onClicks(view);
    }
}
