/*
 * Routes debounced clicks on the amount editor's save view into SettlementAmountFragment.onClicks,
 * which validates the input and sends it as "2,<amount>".
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmountSaveClickListener extends DebouncingOnClickListener {
    final SettlementAmountFragment_ViewBinding binding;
    final SettlementAmountFragment fragment;

    AmountSaveClickListener(SettlementAmountFragment_ViewBinding binding, SettlementAmountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The base class drops rapid repeat taps before they reach this method.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
