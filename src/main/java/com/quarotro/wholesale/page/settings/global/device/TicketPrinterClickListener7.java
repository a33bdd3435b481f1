/*
 * Relays debounced clicks to TicketPrinterNewFragment.onClicks along with the clicked view.
 * DebouncingOnClickListener lets through one click and blocks the rest until its posted re-enable
 * runs.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPrinterClickListener7 extends DebouncingOnClickListener {
    final TicketPrinterNewFragment_ViewBinding binding;
    final TicketPrinterNewFragment fragment;

    TicketPrinterClickListener7(TicketPrinterNewFragment_ViewBinding binding, TicketPrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
