/*
 * Forwards each click that passes ButterKnife's debouncing to PurchcseOrderFragment.onClicks,
 * passing the clicked view; the binding field is stored but not read here.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PurchaseOrderClickListenerOne extends DebouncingOnClickListener {
  final PurchcseOrderFragment_ViewBinding binding;
  final PurchcseOrderFragment fragment;

  PurchaseOrderClickListenerOne(PurchcseOrderFragment_ViewBinding binding,
      PurchcseOrderFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
