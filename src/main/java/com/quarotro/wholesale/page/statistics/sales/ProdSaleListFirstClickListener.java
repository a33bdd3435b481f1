/*
 * Debounced click listener that passes the clicked view to the list fragment's onClicks.
 * ProdSaleListFragment_ViewBinding attaches it to the brand filter view, and
 * DebouncingOnClickListener filters taps before doClick runs.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdSaleListFirstClickListener extends DebouncingOnClickListener {
    final ProdSaleListFragment_ViewBinding binding;

    final ProdSaleListFragment fragment;

    ProdSaleListFirstClickListener(ProdSaleListFragment_ViewBinding binding,
        ProdSaleListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
