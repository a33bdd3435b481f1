/*
 * Passes a debounced click on a bound view to TransferFragment's onClicks along with the view, so
 * one fragment method can serve every bound control. Rapid repeat taps are filtered by the parent
 * class.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferBindClick1 extends DebouncingOnClickListener {
    final TransferFragment_ViewBinding binding;
    final TransferFragment target;

    TransferBindClick1(TransferFragment_ViewBinding transferFragment_ViewBinding, TransferFragment transferFragment) {
        this.binding = transferFragment_ViewBinding;
        this.target = transferFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
