/*
 * Routes debounced clicks on the fixed-amount editor's save view into
 * SettlementFixAmountFragment.onClicks, which rejects empty input and otherwise sends
 * "3,<amount>".
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FixAmountSaveClickListener extends DebouncingOnClickListener {
    final SettlementFixAmountFragment_ViewBinding binding;
    final SettlementFixAmountFragment fragment;

    FixAmountSaveClickListener(SettlementFixAmountFragment_ViewBinding binding, SettlementFixAmountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The same onClicks also handles cancel, and the view id tells the two apart.
     */
    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
