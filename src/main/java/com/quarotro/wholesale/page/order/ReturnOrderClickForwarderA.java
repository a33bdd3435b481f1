/*
 * Forwards a debounced click to the return-order fragment's onClicks. The
 * DebouncingOnClickListener base filters rapid repeat clicks before calling doClick.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件转发给 onClicks。
 */
class ReturnOrderClickForwarderA extends DebouncingOnClickListener {

    final ReturnOrderDetialListFragment_ViewBinding binding;
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderClickForwarderA(ReturnOrderDetialListFragment_ViewBinding binding, ReturnOrderDetialListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
