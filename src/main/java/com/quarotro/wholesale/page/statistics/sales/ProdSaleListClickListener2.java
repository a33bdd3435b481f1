/*
 * Forwards clicks set up by the product sale list view binding to the fragment's onClicks. The
 * ButterKnife debouncing base class drops repeated clicks in quick succession before doClick runs.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdSaleListClickListener2 extends DebouncingOnClickListener {
    final ProdSaleListFragment_ViewBinding binding;
    final ProdSaleListFragment fragment;

    ProdSaleListClickListener2(ProdSaleListFragment_ViewBinding binding, ProdSaleListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
