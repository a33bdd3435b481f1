/*
 * Sends every click on the view it is attached to into StockFlowActivity.onClicks, after
 * ButterKnife's debouncing base class has filtered out rapid repeat clicks.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StockFlowClickListener2 extends DebouncingOnClickListener {
  final StockFlowActivity_ViewBinding binding;

  final StockFlowActivity activity;

  StockFlowClickListener2(StockFlowActivity_ViewBinding binding, StockFlowActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicks(view);
  }
}
