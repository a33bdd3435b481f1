/*
 * Another debounced listener from BarcodePrinterFragment_ViewBinding; it holds the binding and
 * fragment and forwards accepted clicks to onClicks, where the view id picks the Bluetooth, USB or
 * back action.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodePrinterClickListenerTwo extends DebouncingOnClickListener {
    final BarcodePrinterFragment_ViewBinding binding;

    final BarcodePrinterFragment fragment;

    BarcodePrinterClickListenerTwo(final BarcodePrinterFragment_ViewBinding binding,
                                   final BarcodePrinterFragment target) {
        super();
        this.binding = binding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
