/*
 * Forwards a tapped view to StockPdOrderFragment.onClicks. The DebouncingOnClickListener base from
 * ButterKnife drops taps that arrive before it has re-enabled clicks.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPdOrderTapListener extends DebouncingOnClickListener {
    final StockPdOrderFragment_ViewBinding binding;
    final StockPdOrderFragment fragment;

    StockPdOrderTapListener(StockPdOrderFragment_ViewBinding binding, StockPdOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
