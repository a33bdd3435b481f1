/*
 * Carries an adapter and a group and child index into the sku detail holder's callback interface,
 * fixing which child row it was created for.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialDataClickListener extends DebouncingOnClickListener {
    final OrderDetialDataFragment_ViewBinding binding;
    final OrderDetialDataFragment fragment;

    OrderDetialDataClickListener(OrderDetialDataFragment_ViewBinding binding, OrderDetialDataFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged, so onClicks receives the same view the user
        // pressed.
        fragment.onClicks(view);
    }
}
