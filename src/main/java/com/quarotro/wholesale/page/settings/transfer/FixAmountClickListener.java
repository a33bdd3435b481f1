/*
 * Passes each click on its view to SettlementFragment.onClicks with that view as the argument,
 * after butterknife's DebouncingOnClickListener has dropped rapid repeat clicks.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FixAmountClickListener extends DebouncingOnClickListener {
    final SettlementFragment_ViewBinding binding;
    final SettlementFragment fragment;

    FixAmountClickListener(SettlementFragment_ViewBinding binding, SettlementFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
