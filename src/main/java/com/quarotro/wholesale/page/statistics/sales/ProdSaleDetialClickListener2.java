/*
 * Sends clicks on one bound view to the product-sale detail fragment's onClicks.
 * DebouncingOnClickListener drops taps that arrive before clicks are re-enabled.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdSaleDetialClickListener2 extends DebouncingOnClickListener {
    final ProdSaleDetialListFragment fragment;
    final ProdSaleDetialListFragment_ViewBinding binding;

    ProdSaleDetialClickListener2(ProdSaleDetialListFragment_ViewBinding prodSaleDetialListFragment_ViewBinding, ProdSaleDetialListFragment prodSaleDetialListFragment) {
        this.binding = prodSaleDetialListFragment_ViewBinding;
        this.fragment = prodSaleDetialListFragment;
    }

    /**
     * The base class invokes doClick after its debounce check, in place of handling onClick
     * directly.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
