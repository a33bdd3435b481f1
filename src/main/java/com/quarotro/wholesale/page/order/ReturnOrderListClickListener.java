/*
 * Forwards debounced clicks from the bound view to the return-order list fragment's onClicks,
 * through DebouncingOnClickListener so rapid repeat taps are dropped.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnOrderListClickListener extends DebouncingOnClickListener {
   final ReturnOrderListFragment_ViewBinding binding; final ReturnOrderListFragment fragment;

  ReturnOrderListClickListener(ReturnOrderListFragment_ViewBinding binding, ReturnOrderListFragment fragment) {
     this.binding = binding; this.fragment = fragment;
   }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on so onClicks can branch on it.
    this.fragment.onClicks(view);
  }
}
