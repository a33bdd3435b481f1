/*
 * Routes debounced clicks from OrderDetialDataFragment's bound views to the fragment's onClicks
 * handler, where ButterKnife's base class suppresses repeat clicks until the main thread's next
 * loop pass.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialDataTapListener extends DebouncingOnClickListener {
    final OrderDetialDataFragment_ViewBinding binding;
    final OrderDetialDataFragment fragment;

    OrderDetialDataTapListener(OrderDetialDataFragment_ViewBinding binding, OrderDetialDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed as-is; onClicks receives the same view the user pressed.
        fragment.onClicks(view);
    }
}
