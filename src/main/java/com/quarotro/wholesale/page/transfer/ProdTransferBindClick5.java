/*
 * Delivers a debounced click on one bound view to the fragment's onClicks along with that view.
 * Extending DebouncingOnClickListener means quick double taps reach the fragment only once.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdTransferBindClick5 extends DebouncingOnClickListener {
    final ProdTransferFragment_ViewBinding binding;
    final ProdTransferFragment target;

    ProdTransferBindClick5(ProdTransferFragment_ViewBinding prodTransferFragment_ViewBinding, ProdTransferFragment prodTransferFragment) {
        this.binding = prodTransferFragment_ViewBinding;
        this.target = prodTransferFragment;
    }

    @Override
    public void doClick(View view) {
        // Every click that passes the debounce goes to the same fragment method.
        this.target.onClicks(view);
    }
}
