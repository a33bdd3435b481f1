/*
 * Sends clicks from a view bound by OrderListFragment_ViewBinding to OrderListFragment.onClicks,
 * which tells the views apart. The debouncing base class drops taps that follow too quickly.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListFragmentClickListener extends DebouncingOnClickListener {
    final OrderListFragment_ViewBinding binding;
    final OrderListFragment target;

    OrderListFragmentClickListener(OrderListFragment_ViewBinding orderListFragment_ViewBinding, OrderListFragment orderListFragment) {
        this.binding = orderListFragment_ViewBinding;
        this.target = orderListFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
