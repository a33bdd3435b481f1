package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListHoldListener extends DebouncingOnClickListener {
    final OrderListFragment_ViewBinding binding;
    final OrderListFragment fragment;

    OrderListHoldListener(OrderListFragment_ViewBinding binding, OrderListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
