/*
 * Forwards each debounced click on its bound view to BarcodePrinterNewFragment.onClicks, which
 * receives the clicked view. DebouncingOnClickListener ignores repeat clicks until its posted
 * re-enable runs on the main thread.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodePrinterClickListener1 extends DebouncingOnClickListener {
    final BarcodePrinterNewFragment_ViewBinding binding;
    final BarcodePrinterNewFragment fragment;

    BarcodePrinterClickListener1(BarcodePrinterNewFragment_ViewBinding binding, BarcodePrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
