/*
 * Debounced click handler for the clear-conditions button; it only hands the view to
 * SupplierFragment.onClicks, whose tv_eliminate branch resets the filters and reloads.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EliminateClickListener extends DebouncingOnClickListener {

    private final SupplierFragment_ViewBinding binding;
    private final SupplierFragment fragment;

    EliminateClickListener(SupplierFragment_ViewBinding binding, SupplierFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
