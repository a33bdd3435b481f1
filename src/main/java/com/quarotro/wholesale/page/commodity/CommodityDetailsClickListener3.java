/*
 * Debounced click handler for the commodity details activity. It holds the view binding and the
 * activity and sends each click's view on to the activity's onClicks.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailsClickListener3 extends DebouncingOnClickListener {
  final CommodityDetailsActivity_ViewBinding viewBinding;

  final CommodityDetailsActivity activity;

  CommodityDetailsClickListener3(CommodityDetailsActivity_ViewBinding binding,
      CommodityDetailsActivity activity) {
    viewBinding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicks(view);
  }
}
