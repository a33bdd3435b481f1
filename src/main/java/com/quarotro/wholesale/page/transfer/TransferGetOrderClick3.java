/*
 * Click listener whose doClick calls the fragment's onClicks with the tapped view. The
 * DebouncingOnClickListener base drops clicks arriving before the previous one has been released.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferGetOrderClick3 extends DebouncingOnClickListener {
    final TransferGetOrderFragment_ViewBinding binding;
    final TransferGetOrderFragment fragment;

    TransferGetOrderClick3(TransferGetOrderFragment_ViewBinding binding, TransferGetOrderFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onClicks(v);
    }
}
