/*
 * Passes the clicked view to the fragment's onClicks. DebouncingOnClickListener lets only the
 * first of near-simultaneous clicks through, so rapid taps reach the handler once.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferGetOrderClick2 extends DebouncingOnClickListener {
    final TransferGetOrderFragment_ViewBinding binding;
    final TransferGetOrderFragment fragment;

    TransferGetOrderClick2(TransferGetOrderFragment_ViewBinding binding, TransferGetOrderFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
