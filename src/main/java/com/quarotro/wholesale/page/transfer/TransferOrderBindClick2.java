/*
 * Forwards a debounced click from one bound view to TransferToOrderFragment.onClicks along with
 * the view. The debounce in the parent class keeps a double tap from reaching the fragment twice.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferOrderBindClick2 extends DebouncingOnClickListener {
    final TransferToOrderFragment_ViewBinding binding;
    final TransferToOrderFragment target;

    TransferOrderBindClick2(TransferToOrderFragment_ViewBinding transferToOrderFragment_ViewBinding, TransferToOrderFragment transferToOrderFragment) {
        this.binding = transferToOrderFragment_ViewBinding;
        this.target = transferToOrderFragment;
    }

    @Override
    public void doClick(View view) {
        // onClicks tells the controls apart by the view it receives.
        this.target.onClicks(view);
    }
}
