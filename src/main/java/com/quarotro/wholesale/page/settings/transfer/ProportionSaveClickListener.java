/*
 * Passes its view's click to SettlementProportionFragment.onClicks with the view as the argument,
 * after the DebouncingOnClickListener superclass has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProportionSaveClickListener extends DebouncingOnClickListener {
    final SettlementProportionFragment_ViewBinding binding;
    final SettlementProportionFragment fragment;

    ProportionSaveClickListener(SettlementProportionFragment_ViewBinding binding, SettlementProportionFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
