/*
 * Sends clicks on a bound view to the fragment's onClicks, which tells the views apart.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusinessOverviewClickListener extends DebouncingOnClickListener {
  final BusinessOverviewFragment_ViewBinding binding;

  final BusinessOverviewFragment fragment;

  BusinessOverviewClickListener(BusinessOverviewFragment_ViewBinding binding,
      BusinessOverviewFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The base class calls this only when no other debounced click is pending, so rapid repeats are
   * dropped.
   */
  @Override
  public void doClick(View view) {
    fragment.onClicks(view);
  }
}
