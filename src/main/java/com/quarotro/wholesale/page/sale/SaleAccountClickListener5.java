/*
 * Forwards a click on one bound view of the account fragment to its shared onClicks handler; the
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaleAccountClickListener5 extends DebouncingOnClickListener {
  final SaleAccountFragment_ViewBinding binding;

  final SaleAccountFragment fragment;

  SaleAccountClickListener5(SaleAccountFragment_ViewBinding binding, SaleAccountFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
