/*
 * Passes clicks on views bound by ProdSaleListFragment_ViewBinding to the fragment's onClicks.
 * ButterKnife's debouncing base class drops a click that comes too soon after the last one.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ListFragmentClickListener extends DebouncingOnClickListener {
    final ProdSaleListFragment_ViewBinding binding;
    final ProdSaleListFragment fragment;

    ListFragmentClickListener(ProdSaleListFragment_ViewBinding binding, ProdSaleListFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
