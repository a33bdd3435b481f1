/*
 * Calls TicketPrinterNewFragment.onClicks with the clicked view for every debounced click. The
 * base class ignores clicks until the re-enable it posted to the main thread executes.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPrinterClickListener6 extends DebouncingOnClickListener {
    final TicketPrinterNewFragment_ViewBinding binding;
    final TicketPrinterNewFragment fragment;

    TicketPrinterClickListener6(TicketPrinterNewFragment_ViewBinding binding, TicketPrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
