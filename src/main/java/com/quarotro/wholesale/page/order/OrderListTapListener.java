package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife click binding; debounced clicks are forwarded to OrderListFragment.onClicks.
 */
class OrderListTapListener extends DebouncingOnClickListener {
    final OrderListFragment_ViewBinding binding;
    final OrderListFragment fragment;

    OrderListTapListener(OrderListFragment_ViewBinding binding, OrderListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onClicks is shared across views and branches on the view passed.
        fragment.onClicks(view);
    }
}
