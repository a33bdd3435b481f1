/*
 * Debounced click listener that sends each accepted click to ProdSaleListFragment.onClicks;
 * DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdSaleListClickListener extends DebouncingOnClickListener {
    final ProdSaleListFragment_ViewBinding binding;
    final ProdSaleListFragment fragment;

    ProdSaleListClickListener(ProdSaleListFragment_ViewBinding binding, ProdSaleListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
