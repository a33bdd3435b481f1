/*
 * Debounced click listener that hands the clicked view to ProdStockFragment.onClicks, after
 * DebouncingOnClickListener has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdStockBindingClickListener4 extends DebouncingOnClickListener {
    final ProdStockFragment_ViewBinding binding;
    final ProdStockFragment fragment;

    ProdStockBindingClickListener4(ProdStockFragment_ViewBinding binding, ProdStockFragment fragment) {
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
