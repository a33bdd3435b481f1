/*
 * Hands a debounced click to BarcodePrinterNewFragment.onClicks, passing the clicked view.
 * DebouncingOnClickListener suppresses additional clicks until the re-enable it posts on the main
 * thread has run.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodePrinterClickListener4 extends DebouncingOnClickListener {
    final BarcodePrinterNewFragment_ViewBinding binding;
    final BarcodePrinterNewFragment fragment;

    BarcodePrinterClickListener4(BarcodePrinterNewFragment_ViewBinding binding, BarcodePrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
