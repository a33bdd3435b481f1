/*
 * Debounced ButterKnife click listener that passes each accepted click on a bound view to
 * BarcodePrinterNewFragment.onClicks. The base class drops rapid repeat clicks before doClick
 * runs.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodePrinterNewClickListener extends DebouncingOnClickListener {
    final BarcodePrinterNewFragment_ViewBinding viewBinding;
    final BarcodePrinterNewFragment fragment;
    BarcodePrinterNewClickListener(BarcodePrinterNewFragment_ViewBinding viewBinding, BarcodePrinterNewFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
