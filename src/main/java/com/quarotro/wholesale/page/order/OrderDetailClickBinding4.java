/*
 * Fourth debounced click binding for the order detail fragment; each click that passes the
 * debounce is handed to onClicks.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailClickBinding4 extends DebouncingOnClickListener {

    final OrderDetialFragment_ViewBinding binding;
    final OrderDetialFragment fragment;

    OrderDetailClickBinding4(OrderDetialFragment_ViewBinding binding, OrderDetialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // All four bindings call the same handler, so a change there affects every bound view.
        fragment.onClicks(view);
    }
}
