/*
 * Passes each click on a view wired by the fragment's generated view binding to the fragment's
 * onClicks handler, with the debouncing base class dropping repeat clicks that arrive too quickly.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {
    final TransferFragment_ViewBinding binding;
    final TransferFragment target;

    FragmentClickListener(TransferFragment_ViewBinding transferFragmentViewBinding, TransferFragment transferFragment) {
        this.binding = transferFragmentViewBinding;
        this.target = transferFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.onClicks(view);
    }
}
