/*
 * A second debounced click handler for the print-label fragment. It passes the clicked view
 * unchanged to the fragment's shared onClicks.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrintLabelClickListener2 extends DebouncingOnClickListener {
  final PrintLabelFragment_ViewBinding viewBinding;

  final PrintLabelFragment fragment;

  PrintLabelClickListener2(PrintLabelFragment_ViewBinding binding, PrintLabelFragment fragment) {
    viewBinding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
