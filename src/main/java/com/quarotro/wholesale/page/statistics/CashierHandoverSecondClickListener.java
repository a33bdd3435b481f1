/*
 * Forwards a debounced click on a cashier-handover view to the fragment's onClicks handler,
 * keeping references to the fragment and its view binding.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CashierHandoverSecondClickListener extends DebouncingOnClickListener {
    final CashierHandoverFragment_ViewBinding binding;

    final CashierHandoverFragment fragment;

    CashierHandoverSecondClickListener(CashierHandoverFragment_ViewBinding binding, CashierHandoverFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
    }
    
    @Override
    public void doClick(View view) {
      // The ButterKnife base class calls this only for clicks it lets through; passing the view
      // lets onClicks tell sources apart.
      this.fragment.onClicks(view);
    }
  }
