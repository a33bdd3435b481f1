/*
 * Routes a click from a bound view to the return-order fragment's onClicks. The debouncing
 * superclass drops rapid repeats before doClick runs.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件转发给 onClicks。
 */
class ReturnOrderClickForwarderD extends DebouncingOnClickListener {

    final ReturnOrderDetialListFragment_ViewBinding binding;
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderClickForwarderD(ReturnOrderDetialListFragment_ViewBinding binding, ReturnOrderDetialListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
