/*
 * Routes a debounced click on a bound view into the order fragment's shared onClicks method and
 * passes the view. The parent class suppresses fast repeat clicks before doClick runs.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TransferOrderBindClick3 extends DebouncingOnClickListener {
    final TransferToOrderFragment_ViewBinding binding;
    final TransferToOrderFragment target;

    TransferOrderBindClick3(TransferToOrderFragment_ViewBinding transferToOrderFragment_ViewBinding, TransferToOrderFragment transferToOrderFragment) {
        this.binding = transferToOrderFragment_ViewBinding;
        this.target = transferToOrderFragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment, not this class, chooses what the click does.
        this.target.onClicks(view);
    }
}
