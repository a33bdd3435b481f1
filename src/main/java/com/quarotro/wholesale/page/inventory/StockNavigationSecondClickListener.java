/*
 * Debounced Butter Knife click listener. Every accepted click on the bound view goes to
 * StockNavigationFragment.onClicks, and the binding is kept but unused.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockNavigationSecondClickListener extends DebouncingOnClickListener {
  final StockNavigationFragment_ViewBinding binding;

  final StockNavigationFragment fragment;

  StockNavigationSecondClickListener(StockNavigationFragment_ViewBinding binding,
      StockNavigationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
