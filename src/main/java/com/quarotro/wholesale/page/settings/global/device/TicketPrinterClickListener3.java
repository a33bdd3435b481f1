/*
 * Sends clicks on its bound view to TicketPrinterNewFragment.onClicks with that view as argument.
 * The base class DebouncingOnClickListener drops any click arriving before its posted re-enable
 * has executed.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPrinterClickListener3 extends DebouncingOnClickListener {
    final TicketPrinterNewFragment_ViewBinding binding;
    final TicketPrinterNewFragment fragment;

    TicketPrinterClickListener3(TicketPrinterNewFragment_ViewBinding binding, TicketPrinterNewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
