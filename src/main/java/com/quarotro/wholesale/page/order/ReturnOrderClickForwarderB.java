/*
 * Passes clicks through to the return-order fragment's onClicks. The ButterKnife debouncing base
 * decides which clicks reach doClick.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 点击事件转发给 onClicks。
 */
class ReturnOrderClickForwarderB extends DebouncingOnClickListener {

    final ReturnOrderDetialListFragment_ViewBinding binding;
    final ReturnOrderDetialListFragment fragment;

    ReturnOrderClickForwarderB(ReturnOrderDetialListFragment_ViewBinding binding, ReturnOrderDetialListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
