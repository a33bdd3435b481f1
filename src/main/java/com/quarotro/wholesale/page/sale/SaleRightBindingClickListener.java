/*
 * Passes clicks on a bound view of the right fragment to fragment.onClicks. The ButterKnife base
 * class drops any further click until the main thread has re-enabled it.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleRightBindingClickListener extends DebouncingOnClickListener {
    final SaleRightFragment_ViewBinding binding;
    final SaleRightFragment fragment;

    SaleRightBindingClickListener(SaleRightFragment_ViewBinding binding, SaleRightFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
