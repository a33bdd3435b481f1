/*
 * Routes clicks on a view to StockPdOrderFragment.onClicks through ButterKnife's
 * DebouncingOnClickListener, which lets one click through and ignores others until its re-enable
 * post runs.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockPdOrderViewClickListener extends DebouncingOnClickListener {
    final StockPdOrderFragment_ViewBinding binding;
    final StockPdOrderFragment fragment;

    StockPdOrderViewClickListener(StockPdOrderFragment_ViewBinding binding, StockPdOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
