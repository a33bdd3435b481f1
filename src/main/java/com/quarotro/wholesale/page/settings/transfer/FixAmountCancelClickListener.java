/*
 * Routes debounced clicks on the fixed-amount editor's cancel view into
 * SettlementFixAmountFragment.onClicks, which pops the back stack without saving.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FixAmountCancelClickListener extends DebouncingOnClickListener {
    final SettlementFixAmountFragment_ViewBinding binding;
    final SettlementFixAmountFragment fragment;

    FixAmountCancelClickListener(SettlementFixAmountFragment_ViewBinding binding, SettlementFixAmountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The view id, not this class, decides the action inside onClicks.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
