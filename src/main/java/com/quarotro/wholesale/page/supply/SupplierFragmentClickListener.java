/*
 * Forwards debounced clicks from views bound on SupplierFragment to that fragment's onClicks
 * method, keeping its binding and fragment for the listener's lifetime.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SupplierFragmentClickListener extends DebouncingOnClickListener {
  final SupplierFragment_ViewBinding binding;

  final SupplierFragment fragment;

  SupplierFragmentClickListener(SupplierFragment_ViewBinding binding, SupplierFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view's id is passed on so that onClicks can tell which bound view was tapped.
    this.fragment.onClicks(view);
  }
}
