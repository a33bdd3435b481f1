/*
 * Passes a debounced click to BarcodePrinterNewFragment.onClicks together with the clicked view.
 * The DebouncingOnClickListener base ignores further clicks until the re-enable it posts to the
 * main thread has run.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodePrinterClickListener2 extends DebouncingOnClickListener {
    final BarcodePrinterNewFragment_ViewBinding binding;
    final BarcodePrinterNewFragment fragment;

    BarcodePrinterClickListener2(BarcodePrinterNewFragment_ViewBinding binding, BarcodePrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
