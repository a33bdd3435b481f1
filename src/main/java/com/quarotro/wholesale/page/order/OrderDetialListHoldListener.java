/*
 * Despite its name, reacts only to ordinary clicks: ButterKnife's debouncing base drops repeats
 * until the next main-loop pass, then OrderDetialListFragment's onClicks receives the view.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialListHoldListener extends DebouncingOnClickListener {
    final OrderDetialListFragment_ViewBinding binding;
    final OrderDetialListFragment fragment;

    OrderDetialListHoldListener(OrderDetialListFragment_ViewBinding binding, OrderDetialListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // No extra logic runs before the fragment's click handler.
        fragment.onClicks(view);
    }
}
