/*
 * Butter Knife debounced click handler that sends the clicked view to
 * StockPdOrderFragment.onClicks. The DebouncingOnClickListener base ignores rapid repeat clicks
 * before doClick runs.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPdOrderClickListener extends DebouncingOnClickListener {
    final StockPdOrderFragment_ViewBinding binding;
    final StockPdOrderFragment fragment;

    StockPdOrderClickListener(StockPdOrderFragment_ViewBinding binding, StockPdOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
