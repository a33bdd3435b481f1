/*
 * Sends clicks on views bound by OrderDetialListFragment_ViewBinding to
 * OrderDetialListFragment.onClicks, which tells the views apart by view. The debouncing base class
 * drops repeated taps in quick succession before doClick.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialListFragmentClickListener extends DebouncingOnClickListener {
    final OrderDetialListFragment_ViewBinding binding;
    final OrderDetialListFragment target;

    OrderDetialListFragmentClickListener(OrderDetialListFragment_ViewBinding orderDetialListFragment_ViewBinding, OrderDetialListFragment orderDetialListFragment) {
        this.binding = orderDetialListFragment_ViewBinding;
        this.target = orderDetialListFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
