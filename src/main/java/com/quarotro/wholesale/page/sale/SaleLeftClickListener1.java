/*
 * Passes a click on one bound view of the left sale fragment to its shared onClicks handler, after
 * the debouncing base class filters rapid repeats.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleLeftClickListener1 extends DebouncingOnClickListener {
  final SaleLeftFragment_ViewBinding binding;

  final SaleLeftFragment fragment;

  SaleLeftClickListener1(SaleLeftFragment_ViewBinding binding, SaleLeftFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
