/*
 * Hands debounced clicks from OrderDetialListFragment's bound views to the fragment's onClicks
 * method; ButterKnife's base class ignores extra clicks until the main thread next runs queued
 * work.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialListClickListener extends DebouncingOnClickListener {
    final OrderDetialListFragment_ViewBinding binding;
    final OrderDetialListFragment fragment;

    OrderDetialListClickListener(OrderDetialListFragment_ViewBinding binding, OrderDetialListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view goes straight through, so onClicks receives the same view the user
        // pressed.
        fragment.onClicks(view);
    }
}
