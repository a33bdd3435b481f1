/*
 * Debounced click listener whose doClick passes the clicked view to AddCommodityActivity.onClicks;
 * binding and target are set once in the constructor.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommodityClickDelegate2 extends DebouncingOnClickListener {
  final AddCommodityActivity_ViewBinding binding;
   final AddCommodityActivity target;
  
  AddCommodityClickDelegate2(final AddCommodityActivity_ViewBinding binding,
       AddCommodityActivity target) {
    this.binding = binding;
    this.target = target;
  }
  
  /**
   * The base class calls this only for clicks that pass its debounce check, so rapid repeats do
   * not reach onClicks.
   */
  @Override
  public void doClick(View view) {
    target.onClicks(view);
  }
}
