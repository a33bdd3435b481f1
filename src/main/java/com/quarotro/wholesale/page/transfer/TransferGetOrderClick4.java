/*
 * Routes a click on its view to the fragment's shared onClicks handler. Because it extends
 * DebouncingOnClickListener, a burst of taps produces a single call rather than several.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferGetOrderClick4 extends DebouncingOnClickListener {
    final TransferGetOrderFragment_ViewBinding binding;
    final TransferGetOrderFragment fragment;

    TransferGetOrderClick4(TransferGetOrderFragment_ViewBinding binding, TransferGetOrderFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
