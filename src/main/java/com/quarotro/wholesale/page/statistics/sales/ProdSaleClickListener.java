/*
 * Forwards clicks from views bound by ProdSaleListFragment_ViewBinding to the fragment's onClicks,
 * using ButterKnife's debouncing listener to drop rapid repeat clicks.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdSaleClickListener extends DebouncingOnClickListener {
    /**
     * The binding reference is kept, but doClick only uses the fragment.
     */
    final ProdSaleListFragment_ViewBinding binding;
    final ProdSaleListFragment fragment;

    ProdSaleClickListener(ProdSaleListFragment_ViewBinding binding, ProdSaleListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
