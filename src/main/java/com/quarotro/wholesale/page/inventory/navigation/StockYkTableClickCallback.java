/*
 * Sends debounced clicks to the fragment's onClicks. ButterKnife blocks later clicks until the
 * main thread re-enables them, so rapid repeated taps are handled once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockYkTableClickCallback extends DebouncingOnClickListener {
    final StockYkTableFragment_ViewBinding binding;
    final StockYkTableFragment fragment;
    StockYkTableClickCallback(StockYkTableFragment_ViewBinding binding, StockYkTableFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
