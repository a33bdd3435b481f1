/*
 * Routes debounced taps on the settle-by-proportion row into SettlementFragment.onClicks, which
 * posts "SettlementProportionFragment" as the view model notice.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProportionClickListener extends DebouncingOnClickListener {
    final SettlementFragment_ViewBinding binding;
    final SettlementFragment fragment;

    ProportionClickListener(SettlementFragment_ViewBinding binding, SettlementFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Only onClicks decides what happens; this method just forwards the view.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
