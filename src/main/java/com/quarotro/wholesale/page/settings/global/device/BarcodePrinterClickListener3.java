/*
 * Sends clicks on its bound view to BarcodePrinterNewFragment.onClicks with that view as argument.
 * The base class DebouncingOnClickListener drops any click arriving before its posted re-enable
 * has executed.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodePrinterClickListener3 extends DebouncingOnClickListener {
    final BarcodePrinterNewFragment_ViewBinding binding;
    final BarcodePrinterNewFragment fragment;

    BarcodePrinterClickListener3(BarcodePrinterNewFragment_ViewBinding binding, BarcodePrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
