/*
 * Routes debounced taps on the "no settlement" row into SettlementFragment.onClicks, which saves
 * "0,0" unless that mode is already shown.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoSettlementClickListener extends DebouncingOnClickListener {
    final SettlementFragment_ViewBinding binding;
    final SettlementFragment fragment;

    NoSettlementClickListener(SettlementFragment_ViewBinding binding, SettlementFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Forwards the view so onClicks can switch on its id.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
