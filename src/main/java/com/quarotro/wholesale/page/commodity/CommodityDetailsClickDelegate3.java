/*
 * Click listener that passes each click through DebouncingOnClickListener and then calls
 * CommodityDetailsActivity.onClicks with the clicked view.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommodityDetailsClickDelegate3 extends DebouncingOnClickListener {
  final CommodityDetailsActivity_ViewBinding binding;
   final CommodityDetailsActivity target;
  
  CommodityDetailsClickDelegate3(final CommodityDetailsActivity_ViewBinding binding,
       CommodityDetailsActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  /**
   * The base class drops clicks that come too fast; each accepted one ends up here.
   */
  @Override
  public void doClick(View view) {
    target.onClicks(view);
  }
}
