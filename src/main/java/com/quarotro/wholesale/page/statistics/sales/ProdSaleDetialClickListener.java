/*
 * Forwards clicks on its bound view to the product-sale detail fragment's onClicks. The
 * ButterKnife debouncing base class ignores repeat taps that come before it re-enables clicks.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdSaleDetialClickListener extends DebouncingOnClickListener {
    final ProdSaleDetialListFragment fragment;
    final ProdSaleDetialListFragment_ViewBinding binding;

    ProdSaleDetialClickListener(ProdSaleDetialListFragment_ViewBinding prodSaleDetialListFragment_ViewBinding, ProdSaleDetialListFragment prodSaleDetialListFragment) {
        this.binding = prodSaleDetialListFragment_ViewBinding;
        this.fragment = prodSaleDetialListFragment;
    }

    /**
     * The base class calls doClick in place of onClick, and only after its debounce check lets the
     * click through.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
