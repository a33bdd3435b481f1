/*
 * Passes plain debounced clicks, not long presses, from OrderDetialListFragment's views to its
 * onClicks; ButterKnife's base class blocks repeats until the main thread's next loop pass.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialListLongClickListener extends DebouncingOnClickListener {
    final OrderDetialListFragment_ViewBinding binding;
    final OrderDetialListFragment fragment;

    OrderDetialListLongClickListener(OrderDetialListFragment_ViewBinding binding, OrderDetialListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The same onClicks entry point serves every listener attached to this fragment.
        fragment.onClicks(view);
    }
}
