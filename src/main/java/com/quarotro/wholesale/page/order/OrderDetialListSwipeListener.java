/*
 * Handles ordinary debounced clicks, not swipe gestures, on OrderDetialListFragment's views and
 * calls the fragment's onClicks; ButterKnife's base drops repeats until the next main-loop pass.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialListSwipeListener extends DebouncingOnClickListener {
    final OrderDetialListFragment_ViewBinding binding;
    final OrderDetialListFragment fragment;

    OrderDetialListSwipeListener(OrderDetialListFragment_ViewBinding binding, OrderDetialListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // All handling happens in the fragment; this method only forwards the view.
        fragment.onClicks(view);
    }
}
