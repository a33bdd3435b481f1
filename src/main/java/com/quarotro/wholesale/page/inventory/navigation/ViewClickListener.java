/*
 * Passes each debounced click from the views bound by UnsoldGoodsFragment_ViewBinding on to the
 * fragment's onClicks. ButterKnife's DebouncingOnClickListener drops extra taps that arrive in the
 * same frame.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** Debounced click router for the unsold-goods screen; forwards to {@link UnsoldGoodsFragment#onClicks(View)}. */
class ViewClickListener extends DebouncingOnClickListener {
    final UnsoldGoodsFragment_ViewBinding binding;
    final UnsoldGoodsFragment fragment;

    ViewClickListener(UnsoldGoodsFragment_ViewBinding binding, UnsoldGoodsFragment unsoldGoodsFragment) {
        this.binding = binding;
        this.fragment = unsoldGoodsFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
