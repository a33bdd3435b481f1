/*
 * Forwards clicks to the return-order fragment's onClicks through doClick. The debouncing
 * superclass ignores quick repeated clicks first.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件转发给 onClicks。
 */
class ReturnOrderClickForwarderF extends DebouncingOnClickListener {

    final ReturnOrderDetialListFragment_ViewBinding binding;
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderClickForwarderF(ReturnOrderDetialListFragment_ViewBinding binding, ReturnOrderDetialListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
