/*
 * Routes debounced taps on the settle-by-amount row into SettlementFragment.onClicks, which posts
 * "SettlementAmountFragment" as the view model notice.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AmountClickListener extends DebouncingOnClickListener {
    final SettlementFragment_ViewBinding binding;
    final SettlementFragment fragment;

    AmountClickListener(SettlementFragment_ViewBinding binding, SettlementFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Taps that arrive before the ButterKnife base class re-enables clicks never reach this
     * method.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
