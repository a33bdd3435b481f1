/*
 * Forwards each accepted click on the ticket printer page to the fragment's onClicks.
 * DebouncingOnClickListener ignores clicks that arrive before its reset has run on the main
 * thread.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TicketPrinterClickListenerFive extends DebouncingOnClickListener {
  final TicketPrinterFragment_ViewBinding binding;

  final TicketPrinterFragment fragment;

  TicketPrinterClickListenerFive(TicketPrinterFragment_ViewBinding binding,
      TicketPrinterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
