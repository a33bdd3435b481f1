/*
 * Debounced click listener that hands the clicked view to UnsoldGoodsFragment.onClicks, after
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnsoldGoodsBindingClickListener extends DebouncingOnClickListener {
    final UnsoldGoodsFragment_ViewBinding binding;
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsBindingClickListener(UnsoldGoodsFragment_ViewBinding binding, UnsoldGoodsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged, so onClicks receives the actual view that
        // was tapped.
        this.fragment.onClicks(view);
    }
}
