/*
 * Passes clicks on bound order-fragment views to the fragment's onClicks. The debouncing base
 * class drops rapid repeat clicks before doClick is called.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickDelegateB extends DebouncingOnClickListener {
    final PurchcseOrderFragment_ViewBinding binding;
    final PurchcseOrderFragment fragment;

    OrderClickDelegateB(PurchcseOrderFragment_ViewBinding binding, PurchcseOrderFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onClicks gets the clicked view, so it can branch on which view was pressed.
        fragment.onClicks(view);
    }
}
