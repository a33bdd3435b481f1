/*
 * ButterKnife click listener for another bound view. Each debounced click is passed to the
 * fragment's onClicks along with the view that was clicked.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProdTransferClickListener2 extends DebouncingOnClickListener {
    final ProdTransferFragment_ViewBinding binding;
    final ProdTransferFragment fragment;

    ProdTransferClickListener2(ProdTransferFragment_ViewBinding prodTransferFragment_ViewBinding, ProdTransferFragment prodTransferFragment) {
        this.binding = prodTransferFragment_ViewBinding;
        this.fragment = prodTransferFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.fragment.onClicks(view);
    }
}
