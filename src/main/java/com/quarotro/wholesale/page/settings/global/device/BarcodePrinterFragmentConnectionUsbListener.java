/*
 * Debounced click listener that the view binding attaches to the USB connection view; each click
 * that passes the debounce goes, with its view, to the fragment's onClicks.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BarcodePrinterFragmentConnectionUsbListener extends DebouncingOnClickListener {
  final BarcodePrinterFragment_ViewBinding binding;

  final BarcodePrinterFragment fragment;

  BarcodePrinterFragmentConnectionUsbListener(BarcodePrinterFragment_ViewBinding binding,
      BarcodePrinterFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
