/*
 * Routes clicks on its bound view to fragment.onClicks; the debouncing base class ignores extra
 * clicks that arrive until it re-enables itself on the next main-loop pass.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdRootClickListener extends DebouncingOnClickListener {
    final ProdPurchcseFragment_ViewBinding binding;
    final ProdPurchcseFragment fragment;

    ProdRootClickListener(ProdPurchcseFragment_ViewBinding binding, ProdPurchcseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
