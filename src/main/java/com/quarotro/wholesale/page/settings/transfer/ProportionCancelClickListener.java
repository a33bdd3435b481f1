/*
 * Passes a click on its view to SettlementProportionFragment.onClicks with the same view, so that
 * method must tell views apart by id. Butterknife's debouncing superclass drops rapid repeat
 * clicks first.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProportionCancelClickListener extends DebouncingOnClickListener {
    final SettlementProportionFragment_ViewBinding binding;
    final SettlementProportionFragment fragment;

    ProportionCancelClickListener(SettlementProportionFragment_ViewBinding binding, SettlementProportionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
