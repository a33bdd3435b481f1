/*
 * Debounced click listener that sends every accepted click to StockFlowActivity.onClicks. The
 * binding reference is stored but never read here.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockFlowSecondClickListener extends DebouncingOnClickListener {
  final StockFlowActivity_ViewBinding binding;

  final StockFlowActivity activity;

  StockFlowSecondClickListener(StockFlowActivity_ViewBinding binding,
      StockFlowActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicks(view);
  }
}
