/*
 * Debounced click handler for the state checkbox; SupplierFragment.onClicks then marks the box
 * checked and drops the state popup below it.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StateClickListener extends DebouncingOnClickListener {

    private final SupplierFragment_ViewBinding binding;
    private final SupplierFragment fragment;

    StateClickListener(SupplierFragment_ViewBinding binding, SupplierFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
