/*
 * Butter Knife debounced click listener. It forwards each accepted click to
 * StockFlowActivity.onClicks and holds the binding without using it.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockFlowItemClickListener2 extends DebouncingOnClickListener {
  final StockFlowActivity_ViewBinding binding;

  final StockFlowActivity activity;

  StockFlowItemClickListener2(StockFlowActivity_ViewBinding binding,
      StockFlowActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicks(view);
  }
}
