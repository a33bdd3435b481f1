/*
 * Debounced click binding for the return order list that passes each accepted click to the
 * fragment's shared onClicks method.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnOrderListClickBinding1 extends DebouncingOnClickListener {

    final ReturnOrderListFragment_ViewBinding binding;
    final ReturnOrderListFragment fragment;

    ReturnOrderListClickBinding1(ReturnOrderListFragment_ViewBinding binding, ReturnOrderListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The view is passed as is, so onClicks can tell this binding apart from the other three.
        fragment.onClicks(view);
    }
}
