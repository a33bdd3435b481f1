/*
 * Fifth ButterKnife click listener of the detail screen. Debounced clicks on its view are passed
 * unchanged to the fragment's onClicks, the single handler for the screen's clicks.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferOrderDetialClickListener5 extends DebouncingOnClickListener {
    final TransferOrderDetialFragment_ViewBinding binding;
    final TransferOrderDetialFragment fragment;

    TransferOrderDetialClickListener5(TransferOrderDetialFragment_ViewBinding transferOrderDetialFragment_ViewBinding, TransferOrderDetialFragment transferOrderDetialFragment) {
        this.binding = transferOrderDetialFragment_ViewBinding;
        this.fragment = transferOrderDetialFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
