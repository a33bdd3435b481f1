/*
 * Forwards clicks on its bound view to the order detial fragment's onClicks; the
 * DebouncingOnClickListener base drops repeat clicks that arrive before it re-enables on the next
 * main-loop pass.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseOrderRootClickListener extends DebouncingOnClickListener {
    final PurchaseOrderDetialFragment_ViewBinding binding;
    final PurchaseOrderDetialFragment fragment;

    PurchaseOrderRootClickListener(PurchaseOrderDetialFragment_ViewBinding binding, PurchaseOrderDetialFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
