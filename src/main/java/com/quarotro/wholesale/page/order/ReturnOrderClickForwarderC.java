/*
 * Delivers clicks to ReturnOrderDetialListFragment.onClicks. The inherited debouncing logic calls
 * doClick only for clicks it does not filter out.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件转发给 onClicks。
 */
class ReturnOrderClickForwarderC extends DebouncingOnClickListener {

    final ReturnOrderDetialListFragment_ViewBinding binding;
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderClickForwarderC(ReturnOrderDetialListFragment_ViewBinding binding, ReturnOrderDetialListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
