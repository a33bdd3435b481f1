/*
 * Routes a click on its bound view to TicketPrinterNewFragment.onClicks, giving it that view. As a
 * DebouncingOnClickListener it discards clicks that come before its posted main-thread re-enable.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPrinterClickListener5 extends DebouncingOnClickListener {
    final TicketPrinterNewFragment_ViewBinding binding;
    final TicketPrinterNewFragment fragment;

    TicketPrinterClickListener5(TicketPrinterNewFragment_ViewBinding binding, TicketPrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
