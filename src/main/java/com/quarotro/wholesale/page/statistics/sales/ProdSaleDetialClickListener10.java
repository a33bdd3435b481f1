/*
 * Passes clicks on its bound view straight to the product-sale detail fragment's onClicks.
 * ButterKnife's debouncing base class filters out rapid repeat taps first.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdSaleDetialClickListener10 extends DebouncingOnClickListener {
    final ProdSaleDetialListFragment fragment;
    final ProdSaleDetialListFragment_ViewBinding binding;

    ProdSaleDetialClickListener10(ProdSaleDetialListFragment_ViewBinding prodSaleDetialListFragment_ViewBinding, ProdSaleDetialListFragment prodSaleDetialListFragment) {
        this.binding = prodSaleDetialListFragment_ViewBinding;
        this.fragment = prodSaleDetialListFragment;
    }

    /**
     * The base class reaches doClick only when its debounce check passes, so a quick double tap
     * calls onClicks once.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
