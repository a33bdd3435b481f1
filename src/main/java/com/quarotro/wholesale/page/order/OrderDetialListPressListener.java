/*
 * Sends debounced clicks from OrderDetialListFragment's bound views into the fragment's onClicks
 * handler; repeat clicks are discarded by ButterKnife's base until the main thread next runs
 * queued tasks.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialListPressListener extends DebouncingOnClickListener {
    final OrderDetialListFragment_ViewBinding binding;
    final OrderDetialListFragment fragment;

    OrderDetialListPressListener(OrderDetialListFragment_ViewBinding binding, OrderDetialListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged so onClicks receives the same view the user pressed.
        fragment.onClicks(view);
    }
}
