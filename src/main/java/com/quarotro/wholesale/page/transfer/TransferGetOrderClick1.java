/*
 * Forwards a click to the fragment's onClicks with the clicked view. As a ButterKnife
 * DebouncingOnClickListener, it passes on only the first of several clicks that arrive together.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferGetOrderClick1 extends DebouncingOnClickListener {
    final TransferGetOrderFragment_ViewBinding binding;
    final TransferGetOrderFragment fragment;

    TransferGetOrderClick1(TransferGetOrderFragment_ViewBinding binding, TransferGetOrderFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
