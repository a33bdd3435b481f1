/*
 * Hands a debounced click to TicketPrinterNewFragment.onClicks, passing the clicked view.
 * DebouncingOnClickListener suppresses additional clicks until the re-enable it posts on the main
 * thread has run.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPrinterClickListener4 extends DebouncingOnClickListener {
    final TicketPrinterNewFragment_ViewBinding binding;
    final TicketPrinterNewFragment fragment;

    TicketPrinterClickListener4(TicketPrinterNewFragment_ViewBinding binding, TicketPrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
