/*
 * Sends clicks on views bound by OrderDetialDataFragment_ViewBinding to the fragment's onClicks,
 * which tells the views apart. The debouncing base class drops taps that come in quick succession
 * before doClick runs.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetialFragmentClickListener extends DebouncingOnClickListener {
    final OrderDetialDataFragment_ViewBinding binding;
    final OrderDetialDataFragment target;

    OrderDetialFragmentClickListener(OrderDetialDataFragment_ViewBinding orderDetialDataFragment_ViewBinding, OrderDetialDataFragment orderDetialDataFragment) {
        this.binding = orderDetialDataFragment_ViewBinding;
        this.target = orderDetialDataFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
