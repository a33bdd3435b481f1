/*
 * Debounced ButterKnife click listener that passes each accepted click on a bound view to
 * TicketPrinterNewFragment.onClicks. The base class drops rapid repeat clicks before doClick runs.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPrinterNewClickListener extends DebouncingOnClickListener {
    final TicketPrinterNewFragment_ViewBinding viewBinding;
    final TicketPrinterNewFragment fragment;
    TicketPrinterNewClickListener(TicketPrinterNewFragment_ViewBinding viewBinding, TicketPrinterNewFragment fragment) {
        this.viewBinding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClicks(view);
    }
}
