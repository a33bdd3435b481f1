/*
 * Routes a click on a view bound for CashierHandoverFragment to the fragment's onClicks, after
 * ButterKnife's DebouncingOnClickListener has dropped clicks that come too soon after the previous
 * one.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashierHandoverClickListener extends DebouncingOnClickListener {
  final CashierHandoverFragment_ViewBinding binding;

  final CashierHandoverFragment fragment;

  CashierHandoverClickListener(CashierHandoverFragment_ViewBinding binding,
      CashierHandoverFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
